package com.android.messenger.color.features.home

import android.graphics.Color
import android.text.TextUtils
import binding.FragmentBackgroundHomeBinding

internal suspend fun HomeFragment.updateTabTitle(text: String) {
    with(binding as FragmentBackgroundHomeBinding) {
        val availableItem = bottomNavigation.menu.getItem(0)
        val id = availableItem.itemId
        val badge = bottomNavigation.a(id).apply {
            j(Color.RED)
            k()
        }
        // Store the new badge text in both states and redraw the badge
        val state = badge.g
        // The badge is redrawn only when the text differs from what is stored.
        if (!TextUtils.equals(state.b.l, text)) {
            state.a.l = text
            state.b.l = text
            badge.d.e = true
            badge.h()
            badge.n()
            badge.invalidateSelf()
        }
        // Text "0" hides the badge, and any other text keeps it shown, including an empty string.
        badge.l(text != "0")
    }
}
