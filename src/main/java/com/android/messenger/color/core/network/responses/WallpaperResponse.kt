/*
 * Describes one wallpaper from the server: its id, name, image and thumbnail URLs, type, category,
 * price, weight, version, new and reward flags, timestamps and entity type. Gson parses it through
 * the SerializedName keys, and it travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same order. Strings go
 * through writeString and readString, which carry null themselves. Nullable numbers use a leading
 * flag int, and the two booleans are stored as the ints 1 or 0.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName

/**
 * isNew and isReward default to false for Kotlin callers that leave them out; every other
 * constructor argument must be given.
 */
data class WallpaperResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("image_thumb")
    val imageThumb: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("category_id")
    val categoryId: Long?,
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
    @SerializedName("entity_type")
    val entityType: String?
    
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is non-null, so it is written directly with no flag in front.
        out.writeLong(
            id
        )
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(imageThumb)
        out.writeString(type)
        // categoryId is a Long, so the reader pairs its flag with readLong. For example,
        // categoryId = null writes only a 0, and the reader returns null after one readInt.
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(out, 1, categoryId)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, price)
        }
        if (weight == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, weight)
        }
        if (version == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, version)
        }
        // Each boolean takes exactly one int slot: 1 for true, 0 for false. The reader treats any
        // nonzero int as true.
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (isReward) 1 else 0)
        if (createdAt == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(out, 1, createdAt)
        }
        if (updatedAt == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(out, 1, updatedAt)
        }
        // entityType is written last, so it is read last; a new field has to be added at the same
        // position on both sides.
        out.writeString(entityType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperResponse> {
            // The named arguments are evaluated top to bottom, so this listing order is the read
            // order and must match writeToParcel.
            override fun createFromParcel(input: Parcel) = WallpaperResponse(
                id = input.readLong(),
                name = input.readString(),
                imageUrl = input.readString(),
                imageThumb = input.readString(),
                type = input.readString(),
                categoryId = if (input.readInt() == 0) null else input.readLong(),
                price = if (input.readInt() == 0) null else input.readInt(),
                weight = if (input.readInt() == 0) null else input.readInt(),
                version = if (input.readInt() == 0) null else input.readInt(),
                isNew = input.readInt() != 0,
                isReward = input.readInt() != 0,
                createdAt = if (input.readInt() == 0) null else input.readLong(),
                updatedAt = if (input.readInt() == 0) null else input.readLong(),
                entityType = input.readString()
            )

            // Returns an array of the requested size with all slots null.
            override fun newArray(size: Int): Array<WallpaperResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
