/*
 * Feeds a ViewPager2 with theme-list fragments from a fixed map of page position to creator: 0
 * builds the used tab, 1 the download tab, 2 the custom tab. The page count is the size of that
 * map, so it is 3.
 */
package com.android.messenger.color.features.my_theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.Pair;

public final class MyThemePagerAdapter extends FragmentStateAdapter {
    /**
     * Raw map from Integer position to a Function0 that builds that page's fragment; each creator
     * must be a Function0 or createFragment fails on the cast.
     */
    public final Map fragmentCreators;

    public MyThemePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Pair[] pairArray = new Pair[]{new Pair(0, UsedTabFragmentCreator.INSTANCE), new Pair(1, DownloadTabFragmentCreator.INSTANCE), new Pair(2, CustomTabFragmentCreator.INSTANCE)};
        this.fragmentCreators = kotlin.collections.MapsKt.mapOf((Pair[])pairArray);
    }

    @Override
    public final int getItemCount() {
        return this.fragmentCreators.size();
    }

    @Override
    public final Fragment createFragment(int n) {
        // The int position is boxed to an Integer, matching the boxed keys; for example position 1
        // yields DownloadTabFragmentCreator.
        Function0 selectionCallback = (Function0)this.fragmentCreators.get(n);
        if (selectionCallback != null) {
            Fragment fragment = (Fragment)selectionCallback.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached for any position outside 0 to 2, or when a creator returns null.
        throw new IndexOutOfBoundsException();
    }
}
