/*
 * Holds a theme category's views on the explore screen, including the nested NetworkErrorBinding
 * for the offline view. The constructor stores its five arguments without checks, and getRoot
 * returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.google.android.material.tabs.TabLayout;

/** Views of fragment_theme_explore: a category's tabs and theme pages, with the offline view. */
public final class FragmentThemeExploreBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final NetworkErrorBinding networkError;
    public final TabLayout tabLayout;
    public final ViewPager2 themePage;
    public final MyToolbar toolbar;

    /**
     * networkError is a binding, not a view, so its views are reached through its own fields.
     * themePage is the ViewPager2 that holds the theme pages.
     */
    public FragmentThemeExploreBinding(ConstraintLayout root, NetworkErrorBinding networkError, TabLayout tabLayout,
            ViewPager2 themePage, MyToolbar toolbar) {
        this.root = root;
        this.networkError = networkError;
        this.tabLayout = tabLayout;
        this.themePage = themePage;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
