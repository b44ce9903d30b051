/*
 * Holds one theme record parsed from JSON, with Gson mapping each snake_case key onto a property,
 * and lets that record pass between Android components as a Parcelable. Writing and reading are a
 * matched pair: writeToParcel emits the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Nullable numbers and nested objects
 * are written as an int flag, followed by the value only when it is present. The nested category,
 * bubble, wallpaper and background objects are written inline through their own writeToParcel and
 * read back through their own CREATOR.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.android.messenger.color.core.common.configs.ConfigUtils

import com.google.gson.annotations.SerializedName

/**
 * The four nested object properties are var, so they can be replaced after construction; every
 * other property is read-only.
 */
data class ThemeResponse(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("image_thumb")
    val imageThumb: List<String>?,

    @SerializedName("image_thumb_v2")
    val imageThumbV2: List<String>?,

    @SerializedName("wallpaper_id")
    val wallpaperId: Long?,

    @SerializedName("category_id")
    val categoryId: Long?,

    @SerializedName("bubble_id")
    val bubbleId: Long?,

    @SerializedName("color")
    val color: String?,

    @SerializedName("price")
    val price: Int?,

    @SerializedName("weight")
    val weight: Int?,

    @SerializedName("version")
    val version: Int?,

    @SerializedName("is_new")
    val isNew: Boolean = false,

    @SerializedName("is_reward")
    val isReward: Boolean = false,

    @SerializedName("created_at")
    val createdAt: Long?,

    @SerializedName("updated_at")
    val updatedAt: Long?,

    @SerializedName("text_conversation_color")
    val textConversationColor: String?,

    @SerializedName("text_content_color")
    val textContentColor: String?,

    @SerializedName("background_id")
    val backgroundId: Long?,

    @SerializedName("rate")
    val rate: Float? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("entity_type")
    val entityType: String?,

    @SerializedName("category")
    var category: CategoryResponse? = null,

    @SerializedName("bubble")
    var bubble: BubbleResponse? = null,

    @SerializedName("wallpaper")
    var wallpaper: WallpaperResponse? = null,

    @SerializedName("background")
    var background: WallpaperResponse? = null,
) : Parcelable {
    // Each nullable value is preceded by a presence flag: 0 means null
    constructor(parcel: Parcel): this(
        id = parcel.readInt(),
        name = parcel.readString(),
        imageThumb = parcel.createStringArrayList(),
        imageThumbV2 = parcel.createStringArrayList(),
        wallpaperId = if (parcel.readInt() == 0) null else parcel.readLong(),
        categoryId = if (parcel.readInt() == 0) null else parcel.readLong(),
        bubbleId = if (parcel.readInt() == 0) null else parcel.readLong(),
        color = parcel.readString(),
        price = if (parcel.readInt() == 0) null else parcel.readInt(),
        weight = if (parcel.readInt() == 0) null else parcel.readInt(),
        version = if (parcel.readInt() == 0) null else parcel.readInt(),
        isNew = parcel.readInt() != 0,
        isReward = parcel.readInt() != 0,
        createdAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        updatedAt = if (parcel.readInt() == 0) null else parcel.readLong(),
        textConversationColor = parcel.readString(),
        textContentColor = parcel.readString(),
        backgroundId = if (parcel.readInt() == 0) null else parcel.readLong(),
        rate = if (parcel.readInt() == 0) null else parcel.readFloat(),
        description = parcel.readString(),
        entityType = parcel.readString(),
        category = if (parcel.readInt() == 0) null else CategoryResponse.CREATOR.createFromParcel(parcel),
        bubble = if (parcel.readInt() == 0) null else BubbleResponse.CREATOR.createFromParcel(parcel),
        wallpaper = if (parcel.readInt() == 0) null else WallpaperResponse.CREATOR.createFromParcel(parcel),
        background = if (parcel.readInt() == 0) null else WallpaperResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Any write added, removed or reordered here must be matched in the Parcel constructor,
    // because Parcel data carries no field names and one mismatch shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Strings and string lists get no separate flag because Parcel encodes null for them
        // itself, and createStringArrayList returns null for a list written as null.
        parcel.writeString(name)
        parcel.writeStringList(imageThumb)
        parcel.writeStringList(imageThumbV2)
        // A present id goes through the helper with tag 1, while null writes just 0; the
        // constructor reads an int and reads a long only when that int is non-zero.
        wallpaperId?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        categoryId?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        bubbleId?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        parcel.writeString(color)
        price?.let { ConfigUtils.writeIntegerWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        weight?.let { ConfigUtils.writeIntegerWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        version?.let { ConfigUtils.writeIntegerWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        // Booleans are stored as 0 or 1; for example, isNew true writes 1, and the reader turns it
        // back into true through readInt() != 0.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)
        createdAt?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        updatedAt?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        parcel.writeString(textConversationColor)
        parcel.writeString(textContentColor)
        backgroundId?.let { ConfigUtils.writeLongWithTag(parcel, 1, it) } ?: parcel.writeInt(0)
        // Rate is flagged inline: 2.5f writes 1 and then 2.5, while null writes only 0, so the
        // reader never consumes a float that was not written.
        rate?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeString(entityType)
        // Each nested object is written as 1 followed by its own fields in place; the constructor
        // rebuilds it with the matching nested CREATOR, so the nested type's read and write order
        // must also agree.
        category?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        bubble?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        wallpaper?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Background has the same WallpaperResponse type as wallpaper, so the same creator
        // rebuilds both.
        background?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    // Zero reports that the written data holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeResponse> {
        override fun createFromParcel(parcel: Parcel): ThemeResponse {
            return ThemeResponse(parcel)
        }

        /**
         * The array slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<ThemeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
