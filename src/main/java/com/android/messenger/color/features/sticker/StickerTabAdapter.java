/*
 * Supplies the pages of a two-page pager. Each position is looked up in a fixed map of fragment
 * creators, and the size of that map is the page count.
 */
package com.android.messenger.color.features.sticker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class StickerTabAdapter extends FragmentStateAdapter {
    // tab position to the creator of its fragment
    public final Map tabCreators;

    public StickerTabAdapter(FragmentActivity activity) {
        super(activity);
        tabCreators = MapsKt.mapOf(new Pair[]{
                new Pair<>(0, AllStickerTabCreator.INSTANCE),
                new Pair<>(1, MyStickerTabCreator.INSTANCE)});
    }

    @Override
    public final Fragment createFragment(int position) {
        // position is autoboxed to Integer to match the map keys. For example, 1 gives
        // MyStickerTabCreator.INSTANCE, while 2 finds no entry and falls through to the exception.
        Function0 creator = (Function0) tabCreators.get(position);
        if (creator != null) {
            Fragment fragment = (Fragment) creator.invoke();
            if (fragment != null) {
                return fragment;
            }
        }
        // Reached both for a position with no creator and for a creator that returns null.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getItemCount() {
        return tabCreators.size();
    }
}
