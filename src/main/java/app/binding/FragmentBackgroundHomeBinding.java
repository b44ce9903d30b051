package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.ResourceIds;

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

    public static FragmentBackgroundHomeBinding bind(View root) {
        int id = ResourceIds.btn_download;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            View button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missingId;
            }
            id = ResourceIds.rv_background;
            RecyclerView list = ViewBindings.findChildViewById(root, id);
            if (list == null) {
                break missingId;
            }
            return new FragmentBackgroundHomeBinding((ConstraintLayout) root,
                    DownloadProgressBinding.bind(button), list);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
