/*
 * Holds one sticker entry that Gson fills from JSON keys such as image_url and sticker_id, and
 * passes it between Android components as a Parcelable. The id and the four strings are written
 * directly. Each of the five nullable numbers comes after an int marker, where zero means null, so
 * createFromParcel can tell a missing value from a real zero. Reader and writer must list the
 * fields in the same order and with the same widths.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName

data class StickerItemResponse(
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
    @SerializedName("sticker_id")
    val stickerId: Long?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("version")
    val version: Int?,
    @SerializedName("created_at")
    val createdAt: Long?,
    @SerializedName("updated_at")
    val updatedAt: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p: Int) {
        // id is non-null, so it is written without a marker and is the first long the reader
        // takes.
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumb)
        parcel.writeString(type)

        // Longs and ints use different tagged writers, and the reader must match each width.
        // stickerId, createdAt and updatedAt use readLong, and weight and version use readInt.
        if (stickerId == null) {
            parcel.writeInt(0)
        } else {
            ConfigUtils.writeLongWithTag(parcel, 1, stickerId)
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

    companion object CREATOR : Parcelable.Creator<StickerItemResponse> {
        override fun createFromParcel(parcel: Parcel): StickerItemResponse {
            // Each if-expression reads the marker first, and only a nonzero marker goes on to read
            // a value. For example, a null weight is a single int 0, while a weight of 5 is
            // expected as a nonzero marker followed by 5.
            return StickerItemResponse(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StickerItemResponse?> {
            return arrayOfNulls(size)
        }
    }
}
