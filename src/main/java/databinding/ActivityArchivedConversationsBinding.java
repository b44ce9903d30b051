package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_archived_conversations: a single FrameLayout (id navHost) that is
 * both the root and the page container, so ArchivedConversationsActivity passes the same view twice.
 */
public final class ActivityArchivedConversationsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout navHost;

    public ActivityArchivedConversationsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout navHost) {
        this.rootView = rootView;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
