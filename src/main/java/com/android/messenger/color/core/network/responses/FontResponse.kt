/*
 * Holds one font record that Gson fills from JSON keys such as font_url and category_id, and
 * parcels it for passing between Android components. writeToParcel writes id, five strings, four
 * tagged nullable numbers, two untagged Boolean ints and two tagged timestamps.
 * Creator.createFromParcel reads that sequence back by position into the constructor. Adding or
 * reordering a field means changing both sides in step.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.android.messenger.color.core.common.configs.ConfigUtils

import com.google.gson.annotations.SerializedName

/**
 * isNew and isReward are non-nullable Booleans that default to false, so they are parcelled
 * without a presence tag.
 */
data class FontResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("font_url") val fontUrl: String?,
    @SerializedName("font_thumb") val fontThumb: String?,
    @SerializedName("font_type") val type: String?,
    @SerializedName("entity_type") val entityType: String?,
    @SerializedName("category_id") val categoryId: Long?,
    @SerializedName("price") val price: Int?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("version") val version: Int?,
    @SerializedName("is_new") val isNew: Boolean = false,
    @SerializedName("is_reward") val isReward: Boolean = false,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("updated_at") val updatedAt: Long?
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(fontUrl)
        parcel.writeString(fontThumb)
        parcel.writeString(type)
        parcel.writeString(entityType)

        // Nullable values are preceded by a flag: 0 for null, 1 when a value follows
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            // categoryId is a Long, so it goes through the Long helper. After a non-zero tag the
            // reader reads it with readLong, so the two widths must agree.
            ConfigUtils.writeLongWithTag(parcel, 1, categoryId)
        }

        if (price == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, price)
        }

        if (weight == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, weight)
        }

        if (version == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, version)
        }

        // Each Boolean becomes a single int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(if (isReward) 1 else 0)

        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(parcel, 1, createdAt)
        }
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(parcel, 1, updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FontResponse> {
        override fun createFromParcel(parcel: Parcel): FontResponse {
            // The argument order mirrors writeToParcel exactly. For categoryId = null the reader
            // sees tag 0, skips the value, and moves straight on to the price tag.
            return FontResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FontResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontResponse> = Creator()
    }
}
