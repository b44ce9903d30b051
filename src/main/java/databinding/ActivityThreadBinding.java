/*
 * Binds the thread activity's layout. inflate creates the view tree and passes it to bind, which
 * finds the two required children and wraps them together with the root. Callers may also call
 * bind directly on a tree they inflated themselves, as long as its root is a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.messenger.color.R;

/**
 * View binding for layout activity_thread: the theme wallpaper behind the page container of
 * ThreadActivity.
 */
public final class ActivityThreadBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageThemeBackground;

    @NonNull
    public final FragmentContainerView navHost;

    public ActivityThreadBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageThemeBackground,
            @NonNull FragmentContainerView navHost) {
        this.rootView = rootView;
        this.imageThemeBackground = imageThemeBackground;
        this.navHost = navHost;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThreadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThreadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes attachToParent as false so the inflater returns the layout root rather than the
        // parent, while the parent still supplies the root's layout params. When attaching, parent
        // must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_thread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThreadBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.imageThemeBackground;
            ImageView imageThemeBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageThemeBackground == null) {
                break missingId;
            }
            id = R.id.navHost;
            FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityThreadBinding((FrameLayout) rootView, imageThemeBackground, navHost);
        }
        // Reached only through break. id still holds the lookup that failed, so if the background
        // image was found but navHost was not, getResourceName turns navHost's int id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
