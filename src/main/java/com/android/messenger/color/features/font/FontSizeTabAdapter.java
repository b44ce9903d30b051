package com.android.messenger.color.features.font;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.bridge.e_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.c_2;

public final class FontSizeTabAdapter extends e_2 {
    public final Map fragmentCreators;

    public FontSizeTabAdapter(FragmentActivity activity) {
        super(activity);
        Pair[] pairs = new Pair[2];
        Integer zero = 0;
        pairs[0] = new Pair<>(zero, FontSizeTabAdapter$tabFragmentsCreators$1.b);
        Integer one = 1;
        pairs[1] = new Pair<>(one, FontSizeTabAdapter$tabFragmentsCreators$2.b);
        // Keys 0 and 1 are the tab positions, and getItemCount is the map size, so each extra pair
        // adds a tab.
        Map creators = c_2.W(pairs);
        this.fragmentCreators = creators;
    }

    @Override
    public final int getItemCount() {
        return this.fragmentCreators.size();
    }

    // Builds the tab fragment for the given position.
    @Override
    public final Fragment c(int position) {
        yh.a_2 creator = (yh.a_2) fragmentCreators.get(position);
        if (creator != null) {
            Fragment fragment = (Fragment) creator.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached when the position has no creator or the creator returns null, for example
        // position 2 with only two tabs.
        throw new IndexOutOfBoundsException();
    }
}
