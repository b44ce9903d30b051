package com.android.messenger.color.core.models

/**
 * A text size choice: [value] is the stored font size setting, [title] its label.
 */
data class FontSizeItem(val value: Int, val title: String)
