package com.android.messenger.color.features.my_theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import adapters.TabFragmentAdapter;

import app.functions.SelectionCallback;

import java.util.Map;

import kotlin.Pair;

public final class MyThemePagerAdapter extends TabFragmentAdapter {
    public final Map fragmentCreators;

    public MyThemePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        // Keys are positions 0 to 2. getItemCount returns the map size, so the keys must stay
        // contiguous from 0.
        Pair[] pairArray = new Pair[]{new Pair(0, MyThemePagerAdapter$tabFragmentsCreators$1.INSTANCE), new Pair(1, MyThemePagerAdapter$tabFragmentsCreators$2.INSTANCE), new Pair(2, MyThemePagerAdapter$tabFragmentsCreators$3.INSTANCE)};
        this.fragmentCreators = kotlin.collections.c_2.W((Pair[])pairArray);
    }

    @Override
    public final int getItemCount() {
        return this.fragmentCreators.size();
    }

    @Override
    public final Fragment createFragment(int n) {
        // n is boxed to an Integer here, which matches the Pair keys.
        SelectionCallback selectionCallback = (SelectionCallback)this.fragmentCreators.get(n);
        if (selectionCallback != null) {
            Fragment fragment = (Fragment)selectionCallback.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached for a position with no creator, or for a creator that returned null.
        throw new IndexOutOfBoundsException();
    }
}
