package com.android.messenger.color.core.data.models

import rc.b_2

/**
 * Each b_2 string matches its property name, and renaming a property leaves that string unchanged.
 */
data class ItemCategoryLike(
    @b_2("id")
    val id: Int,
    @b_2("categoryId")
    val categoryId: Int,
    @b_2("imageUrl")
    val imageUrl: String,
    @b_2("resourceId")
    val resourceId: Int,
)
