package com.android.messenger.color.core.data.models

import rc.b_2

/**
 * Each b_2 string repeats its property name, so renaming a property alone keeps the old key.
 */
data class ItemFontYouLike(
    @b_2("id")
    val id: Int,
    @b_2("fontId")
    val fontId: Int,
    @b_2("imageUrl")
    val imageUrl: String,
    @b_2("resourceId")
    val resourceId: Int,
)
