package com.android.messenger.color.core.models

/**
 * One choice of a radio dialog; [value] is what the dialog hands back when it is picked.
 */
data class RadioItem(val id: Int, val title: String, val value: Any = id)
