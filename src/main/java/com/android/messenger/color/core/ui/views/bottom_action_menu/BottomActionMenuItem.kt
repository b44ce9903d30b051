package com.android.messenger.color.core.ui.views.bottom_action_menu

import androidx.annotation.DrawableRes

/**
 * One action of a [BottomActionMenuView]: shown as an icon when it has one and [showAsAction],
 * else in the overflow popup.
 */
data class BottomActionMenuItem(
    val id: Int,
    val title: String,
    @DrawableRes val icon: Int? = null,
    val showAsAction: Boolean = true,
    val isVisible: Boolean = true
)
