/*
 * Inflates the appearance screen and binds its views in the constructor. There is no bind method,
 * so inflate is the only way in. Each lookup uses requireViewById, which throws
 * IllegalArgumentException instead of returning null, so every field is non-null once construction
 * finishes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

import com.android.messenger.color.core.ui.views.custom.MyToolbar;

/** Views of fragment_appearance, bound by AppearanceFragment: one row with a radio button per theme option. */
public final class AppearanceBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MyToolbar toolbar;
    public final LinearLayout llLight;
    public final LinearLayout llDark;
    public final LinearLayout llAuto;
    public final RadioButton radioLight;
    public final RadioButton radioDark;
    public final RadioButton radioAuto;
    public final FrameLayout adFrameBottom;
    public final FrameLayout adsContentContainer;
    public final ProgressBar loadingView;

    /**
     * The first missing id aborts construction with the platform's exception, not with a message
     * naming the resource. requireViewById also matches the root itself if the root carries the
     * id.
     */
    private AppearanceBinding(RelativeLayout root) {
        this.root = root;
        toolbar = root.requireViewById(ResourceIds.toolbar);
        llLight = root.requireViewById(ResourceIds.ll_light);
        llDark = root.requireViewById(ResourceIds.ll_dark);
        llAuto = root.requireViewById(ResourceIds.ll_auto);
        radioLight = root.requireViewById(ResourceIds.radio_light);
        radioDark = root.requireViewById(ResourceIds.radio_dark);
        radioAuto = root.requireViewById(ResourceIds.radio_auto);
        adFrameBottom = root.requireViewById(ResourceIds.ad_frame_bottom);
        adsContentContainer = root.requireViewById(ResourceIds.ads_content_container);
        loadingView = root.requireViewById(ResourceIds.loading_view);
    }

    /**
     * The root is cast to RelativeLayout, so a layout whose top view is another type fails here
     * with ClassCastException. attachToParent true needs a non-null parent, since the root is
     * added with parent.addView.
     */
    public static AppearanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_appearance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AppearanceBinding((RelativeLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
