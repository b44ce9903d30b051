package com.android.messenger.color.features.custom_theme.background

/** Type of the action events that the background sheets push. */
object EventTypeValues {
    const val CLICK = "click"
}

/** Names of the action events that the background sheets push. */
object EventNameValue {
    const val BACKGROUND_SELECT = "select_background"
}
