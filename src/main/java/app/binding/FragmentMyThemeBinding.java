/*
 * Bundles the My themes screen's views, which the caller has already found. The constructor stores
 * each argument as given, with no null or type check. getRoot exposes the LinearLayout root so the
 * screen can be attached.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.messenger.color.core.ui.views.custom.MyToolbar;
import com.google.android.material.tabs.TabLayout;

/** Binding for the My themes screen (fragment_my_theme): banner slot, tabs, toolbar and the tab pages. */
public final class FragmentMyThemeBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adsContentContainer;
    public final View divider;
    public final TabLayout tabLayout;
    public final MyToolbar toolbar;
    public final ViewPager2 viewPager;

    /**
     * Arguments must come in this order. divider is typed as a plain View, so any view type is
     * accepted in that slot.
     */
    public FragmentMyThemeBinding(LinearLayout root, FrameLayout adsContentContainer, View divider, TabLayout tabLayout,
                                  MyToolbar toolbar, ViewPager2 viewPager) {
        this.root = root;
        this.adsContentContainer = adsContentContainer;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
