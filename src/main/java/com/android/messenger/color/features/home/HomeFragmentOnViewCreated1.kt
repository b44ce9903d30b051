/*
 * Adds a red badge with no number to the third bottom-navigation item, and shows it only while the
 * stored "key.badge.explore" preference is true, which is the default.
 */
package com.android.messenger.color.features.home

import android.graphics.Color
import appcontext.AppContextHolder
import databinding.HomeFragmentBinding
import com.android.messenger.color.core.common.configs.getSharedPrefs

internal suspend fun HomeFragment.updateExploreBadge(value: Boolean) {
    with(binding as HomeFragmentBinding) {
        // Index 2 is zero-based, so this is the third menu item; a menu with fewer items makes
        // getItem throw.
        val availableItem = navView.menu.getItem(2)
        val id = availableItem.itemId
        val badge = navView.getOrCreateBadge(id).apply {
            backgroundColor = Color.RED
            clearNumber()
        }
        // If getSharedPrefs() returns null, the safe call gives null and the Boolean cast throws.
        badge.setVisible(AppContextHolder.getContext().getSharedPrefs()?.getBoolean("key.badge.explore", true) as Boolean)
    }
}
