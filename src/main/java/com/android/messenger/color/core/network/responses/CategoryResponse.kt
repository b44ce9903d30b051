/*
 * Holds one category record that Gson fills from the JSON keys in the SerializedName annotations,
 * and lets it travel between Android components as a Parcelable. writeToParcel lays the fields out
 * in declaration order, and Creator.createFromParcel reads them back in that same order, so the
 * two must change together. The nullable Int and Long fields carry a leading int tag that the
 * reader checks before it reads the value.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable

import com.android.messenger.color.core.common.configs.ConfigUtils

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable and is written bare. Strings handle null through writeString and
 * readString, while the nullable Int and Long fields need the explicit tag.
 */
data class CategoryResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_thumb") val imageThumb: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("version") val version: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("created_at") val createdAt: Long?,
    @SerializedName("updated_at") val updatedAt: Long?
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumb)
        // Nullable values are preceded by a flag: 0 for null, 1 when a value follows
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            // The reader takes one int as the tag and, when it is not 0, reads an Int next. For
            // weight = 5 it therefore expects 1 and then 5.
            ConfigUtils.writeIntegerWithTag(parcel, 1, weight)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(parcel, 1, version)
        }
        // The type field sits between the tagged Int fields and the tagged Long fields, matching
        // where readString appears in createFromParcel.
        parcel.writeString(type)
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

    /**
     * Returning 0 declares that the flattened content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CategoryResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryResponse {
            // Arguments are read by position in write order. A tag of 0 yields null without
            // consuming a value, so any mismatch with writeToParcel shifts every later field.
            return CategoryResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryResponse> = Creator()
    }
}
