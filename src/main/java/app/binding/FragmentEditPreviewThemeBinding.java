/*
 * Holds the theme preview screen's views so callers reach them through fields rather than repeated
 * lookups. inflate creates fragment_edit_preview_theme without attaching it and passes its
 * LinearLayout root to the private constructor. The constructor finds each child once by id.
 * getRoot then hands that root to whoever attaches it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/** Binding for the theme preview of My themes (fragment_edit_preview_theme): toolbar with its edit button, theme sample, apply button. */
public final class FragmentEditPreviewThemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final MyToolbar toolbar;
    public final ImageView wallpaper;
    public final MyTextView messageReceiver;
    public final MyTextView messageSend;
    public final MyTextView btnApply;
    public final MyTextView btnEdit;

    /**
     * The lookups here are unchecked. If a view's id is absent from the layout, its field is left
     * null and nothing is thrown, unlike the bind methods of the other bindings in this package.
     */
    private FragmentEditPreviewThemeBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(ResourceIds.toolbar);
        this.wallpaper = root.findViewById(ResourceIds.wallpaper);
        this.messageReceiver = root.findViewById(ResourceIds.message_receiver);
        this.messageSend = root.findViewById(ResourceIds.message_send);
        this.btnApply = root.findViewById(ResourceIds.btn_apply);
        // The edit button's id is tv_edit, so a search for btn_edit will not find it.
        this.btnEdit = root.findViewById(ResourceIds.tv_edit);
    }

    public static FragmentEditPreviewThemeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent only supplies layout params because attach is false. The cast assumes the
        // layout's root element is a LinearLayout; any other root throws ClassCastException.
        return new FragmentEditPreviewThemeBinding(
                (LinearLayout) inflater.inflate(LayoutRes.fragment_edit_preview_theme, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
