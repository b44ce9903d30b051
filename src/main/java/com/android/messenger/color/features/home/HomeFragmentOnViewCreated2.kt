package com.android.messenger.color.features.home

import android.graphics.Color
import appcontext.AppContextHolder
import binding.FragmentBackgroundHomeBinding
import com.android.messenger.color.core.common.configs.getSharedPrefs

internal suspend fun HomeFragment.updateMoreBadge(value: Boolean) {
    with(binding as FragmentBackgroundHomeBinding) {
        // Index 3 needs a menu of at least four items, or getItem throws.
        val availableItem = bottomNavigation.menu.getItem(3)
        val id = availableItem.itemId
        val badge = bottomNavigation.a(id).apply {
            j(Color.RED)
            k()
        }
        // The badge follows the stored flag and stays shown when the key was never written.
        badge.l(AppContextHolder.getContext().getSharedPrefs()?.getBoolean("key.badge.more", true) as Boolean)
    }
}
