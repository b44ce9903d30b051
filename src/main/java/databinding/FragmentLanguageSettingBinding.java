/*
 * Binds the language settings screen. inflate creates the tree, then the private constructor finds
 * each child with View.requireViewById, so an instance can only be obtained through inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.res4.LayoutRes;
import app.res4.ResourceIds;
import com.android.messenger.color.core.ui.views.custom.MyTextView;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;

/** Views of fragment_language_setting, bound by LanguageSettingFragment: the language list and its confirm button. */
public final class FragmentLanguageSettingBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MyToolbar toolbar;
    public final RecyclerView recycleList;
    public final MyTextView cardConfirm;
    public final FrameLayout adFrameBottom;
    public final ProgressBar downloadProgress;

    private FragmentLanguageSettingBinding(RelativeLayout root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException instead of returning null when an id is
        // absent. Its result is cast to the field's type, so a view of the wrong class fails with
        // ClassCastException.
        toolbar = root.requireViewById(ResourceIds.toolbar);
        recycleList = root.requireViewById(ResourceIds.recycle_list);
        cardConfirm = root.requireViewById(ResourceIds.card_confirm);
        adFrameBottom = root.requireViewById(ResourceIds.ad_frame_bottom);
        downloadProgress = root.requireViewById(ResourceIds.download_progress);
    }

    public static FragmentLanguageSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_language_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout root must be a RelativeLayout. The child lookups run after any attach to the
        // parent.
        return new FragmentLanguageSettingBinding((RelativeLayout) root);
    }

    /**
     * Declared as View, so callers that need the RelativeLayout read root instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
