/*
 * Binds the theme list item: a ConstraintLayout holding a theme image and a reward icon. inflate
 * creates the view, optionally adds it to the parent, and hands it to bind. bind requires both
 * images and names the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.R;

public final class TwoImageBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ImageView imageStart;
    public final ImageView imageEnd;

    public TwoImageBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, int i) {
        this.variant = i;
        this.root = constraintLayout;
        this.imageStart = imageView;
        this.imageEnd = imageView2;
    }

    /**
     * Inflates item_theme_layout: the theme thumbnail is the start image and the reward badge the
     * end image.
     */
    public static TwoImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding by hand keeps the item root as the
        // inflate result rather than the parent, so bind always receives the item view. When
        // attachToParent is true, parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_theme_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TwoImageBinding bind(View rootView) {
        int id = R.id.iv_theme;
        // View.findViewById also matches the view itself, not only its descendants.
        ImageView ivTheme = rootView.findViewById(id);
        if (ivTheme != null) {
            id = R.id.ic_reward;
            ImageView icReward = rootView.findViewById(id);
            if (icReward != null) {
                // Built with variant 0; getRoot returns root for any variant.
                return new TwoImageBinding((ConstraintLayout) rootView, ivTheme, icReward, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
