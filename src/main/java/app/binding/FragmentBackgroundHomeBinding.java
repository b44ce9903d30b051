/*
 * Binds the home background sheet by reusing FragmentBackgroundChatBinding's lookup of the
 * download button and the list. It then copies the resulting three views into a binding of its own
 * type.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of the home background sheet (fragment_background_home): the download/save button and the list. */
public final class FragmentBackgroundHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DownloadProgressBinding btnDownload;
    public final RecyclerView rvBackground;

    public FragmentBackgroundHomeBinding(ConstraintLayout root, DownloadProgressBinding btnDownload,
            RecyclerView rvBackground) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.rvBackground = rvBackground;
    }

    /**
     * Throws the same NullPointerException as the chat binding's bind when either view is missing,
     * and the root must be a ConstraintLayout. The chat binding's variant value is dropped.
     */
    public static FragmentBackgroundHomeBinding bind(View root) {
        FragmentBackgroundChatBinding views = FragmentBackgroundChatBinding.bind(root);
        return new FragmentBackgroundHomeBinding(views.root, views.btnDownload, views.rvBackground);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
