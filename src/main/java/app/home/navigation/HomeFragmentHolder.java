package app.home.navigation;

import com.android.messenger.color.features.home.HomeFragment;

import app.listeners.HomeFragmentListener;

/**
 * Only keeps the HomeFragment it is given.
 */
public final class HomeFragmentHolder implements HomeFragmentListener {
    public final HomeFragment homeFragment;

    public HomeFragmentHolder(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
