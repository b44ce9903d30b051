package com.android.messenger.color.features.home

import android.graphics.Color
import android.text.TextUtils
import databinding.HomeFragmentBinding

internal suspend fun HomeFragment.updateTabTitle(text: String) {
    with(binding as HomeFragmentBinding) {
        val availableItem = navView.menu.getItem(0)
        val id = availableItem.itemId
        val badge = navView.getOrCreateBadge(id).apply {
            backgroundColor = Color.RED
            clearNumber()
        }
        // Store the new badge text in both states and redraw the badge
        // The badge is redrawn only when the text differs from what is stored.
        if (!TextUtils.equals(badge.text, text)) {
            badge.text = text
            badge.invalidateSelf()
        }
        // Text "0" hides the badge, and any other text keeps it shown, including an empty string.
        badge.setVisible(text != "0")
    }
}
