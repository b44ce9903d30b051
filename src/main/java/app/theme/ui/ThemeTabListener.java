/*
 * Remembers the selected theme tab by writing its position to the app's shared preferences under
 * "key_page_theme" each time a tab is selected. Reselecting or unselecting a tab does nothing.
 */
package app.theme.ui;

import com.android.messenger.color.app.App;
import com.android.messenger.color.core.common.configs.BaseConfigKt;
import com.android.messenger.color.core.datastore.AppPrefKt;

import appcontext.AppContextHolder;
import com.google.android.material.tabs.TabLayout;

public final class ThemeTabListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        App app = App.instance;
        // A null tab writes null as the value instead of a position.
        AppPrefKt.set(BaseConfigKt.getSharedPrefs(AppContextHolder.getContext()), "key_page_theme", tab != null ? Integer.valueOf(tab.getPosition()) : null);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
