package app.home.navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.android.messenger.color.features.home.HomeFragment;
import com.android.messenger.color.features.home.HomeTabSelector;
import com.google.android.material.navigation.NavigationBarView;

import app.res4.ResourceIds;

/**
 * Bottom navigation listener of HomeFragment: a selected item becomes the current tab index and
 * its page is shown. Selecting an item from code (HomeTabSelector, the tab index collector) comes
 * back here, so nested calls only accept the selection.
 */
public final class HomeFragmentHolder implements NavigationBarView.OnItemSelectedListener {
    public final HomeFragment homeFragment;
    private boolean selecting = false;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        int index;
        if (id == ResourceIds.messageFragment) {
            index = 0;
        } else if (id == ResourceIds.contactFragment) {
            index = 1;
        } else if (id == ResourceIds.themeExploreFragment) {
            index = 2;
        } else if (id == ResourceIds.moreFragment) {
            index = 3;
        } else {
            return false;
        }
        if (selecting) {
            return true;
        }
        selecting = true;
        try {
            homeFragment.getHomeViewModel().setTabIndex(index);
            new HomeTabSelector(index, homeFragment).invokeSuspend();
        } finally {
            selecting = false;
        }
        return true;
    }
}
