/*
 * Backs a two-page ViewPager2 with fragments built on demand from a map of page position to
 * creator function, filled once in the constructor. getItemCount reports the map size, and
 * createFragment looks the position up and invokes the matching creator.
 */
package com.android.messenger.color.features.font;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class FontSizeTabAdapter extends FragmentStateAdapter {
    public final Map fragmentCreators;

    public FontSizeTabAdapter(FragmentActivity activity) {
        super(activity);
        Pair[] pairs = new Pair[2];
        Integer zero = 0;
        // Keys are boxed Integers, so the int position in createFragment autoboxes to an equal
        // key: 0 selects FontTextTabCreator and 1 selects FontSizeTabCreator.
        pairs[0] = new Pair<>(zero, FontTextTabCreator.INSTANCE);
        Integer one = 1;
        pairs[1] = new Pair<>(one, FontSizeTabCreator.INSTANCE);
        Map creators = MapsKt.mapOf(pairs);
        this.fragmentCreators = creators;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentCreators.size();
    }

    // Builds the tab fragment for the given position.
    @Override
    public final Fragment createFragment(int position) {
        Function0 creator = (Function0) fragmentCreators.get(position);
        if (creator != null) {
            Fragment fragment = (Fragment) creator.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached when the position has no entry, such as 2, or when the creator returned null.
        throw new IndexOutOfBoundsException();
    }
}
