/*
 * Binds the views of the activity_main layout. Both inflate overloads end in bind, which looks up
 * the two required children by id and builds the binding, or throws naming the first id it could
 * not find. The root view serves as both rootView and rootLayout, so those two fields always hold
 * the same FrameLayout, while imageThemeBackground and navHost are children found under it.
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

import app.res4.LayoutRes;
import app.res4.ResourceIds;

/** View binding for layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageThemeBackground;

    @NonNull
    public final FragmentContainerView navHost;

    @NonNull
    public final FrameLayout rootLayout;

    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageThemeBackground,
            @NonNull FragmentContainerView navHost, @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.imageThemeBackground = imageThemeBackground;
        this.navHost = navHost;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when asked; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(LayoutRes.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails it still names the
        // missing view for the error below.
        int id = ResourceIds.imageThemeBackground;
        ImageView imageThemeBackground = ViewBindings.findChildViewById(rootView, id);
        if (imageThemeBackground != null) {
            id = ResourceIds.navHost;
            FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
            if (navHost != null) {
                // The root is cast to FrameLayout here and again below; a root of any other type
                // throws ClassCastException.
                FrameLayout rootLayout = (FrameLayout) rootView;
                return new ActivityMainBinding((FrameLayout) rootView, imageThemeBackground, navHost, rootLayout);
            }
        }
        // Reached only when one of the lookups returned null; id is then either
        // imageThemeBackground or navHost, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
