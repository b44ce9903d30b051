package com.android.messenger.color.core.data.models

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string repeats its property name, so renaming a property alone keeps the old key.
 */
data class ItemFontYouLike(
    @SerializedName("id")
    val id: Int,
    @SerializedName("fontId")
    val fontId: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("resourceId")
    val resourceId: Int,
)
