package com.android.messenger.color.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string matches its property name, and renaming a property leaves that string unchanged.
 */
data class ItemCategoryLike(
    @SerializedName("id")
    val id: Int,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("resourceId")
    val resourceId: Int,
)
