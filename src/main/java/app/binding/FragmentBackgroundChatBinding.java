package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/**
 * Binding of the custom theme's list sheets: the chat background sheet (fragment_background_chat,
 * variant 0) and the bubble sheet (fragment_bubble_chat, variant 2, bound by BubbleChatFragment):
 * the download/save button and the list.
 */
public final class FragmentBackgroundChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DownloadProgressBinding btnDownload;
    public final RecyclerView rvBackground;
    public final int variant;

    public FragmentBackgroundChatBinding(ConstraintLayout root, DownloadProgressBinding btnDownload,
            RecyclerView rvBackground, int variant) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.rvBackground = rvBackground;
        this.variant = variant;
    }

    public static FragmentBackgroundChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_background_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the button and the list in {@code root} (variant 0); the home sheet's binding reads the same two views. */
    public static FragmentBackgroundChatBinding bind(View root) {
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
            return new FragmentBackgroundChatBinding((ConstraintLayout) root,
                    DownloadProgressBinding.bind(button), list, 0);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
