/*
 * Holds one sticker record that Gson builds from JSON, with each property bound to a snake_case
 * key, and lets it travel between Android components as a Parcelable. writeToParcel flattens the
 * fields in declaration order, and Creator.createFromParcel reads them back in exactly that order,
 * so both must change together.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName

data class StickerResponse(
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
    @SerializedName("entity_type")
    val entityType: String?,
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
    val updatedAt: Long?
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings go through writeString, which carries null itself, so they need no presence
        // flag.
        writeLong(id)
        writeString(name)
        writeString(imageUrl)
        writeString(imageThumb)
        writeString(type)
        writeString(entityType)
        if (categoryId == null) {
            writeInt(0)
        } else {
            // createFromParcel reads this back as readInt followed by readLong, so the tagged
            // write must lay out an int tag followed by a long value.
            ConfigUtils.writeLongWithTag(dest, 1, categoryId)
        }
        if (price == null) {
            writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(dest, 1, price)
        }
        if (weight == null) {
            writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(dest, 1, weight)
        }
        if (version == null) {
            writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(dest, 1, version)
        }
        // Booleans are stored as 0 or 1 ints and read back with != 0, so any nonzero int becomes
        // true.
        writeInt(if (isNew) 1 else 0)
        writeInt(if (isReward) 1 else 0)
        if (createdAt == null) {
            writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(dest, 1, createdAt)
        }
        if (updatedAt == null) {
            writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(dest, 1, updatedAt)
        }
        // The with block returns its last expression, and this Unit makes the expression-bodied
        // override return Unit.
        Unit
    }

    class Creator : Parcelable.Creator<StickerResponse> {
        /**
         * Arguments are evaluated left to right, so each read consumes the next field. For
         * example, a null price reads only its 0 flag and skips readInt, so the next read is
         * weight's flag.
         */
        override fun createFromParcel(source: Parcel) = StickerResponse(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<StickerResponse>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerResponse> = Creator()
    }
}
