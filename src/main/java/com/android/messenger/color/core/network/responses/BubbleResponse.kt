/*
 * Holds a bubble style parsed from the server and makes it Parcelable so it can pass between
 * Android components. writeToParcel flattens the fields in declaration order. Creator rebuilds an
 * instance by reading that same sequence straight into the constructor, so the two sides must
 * change together.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BubbleResponse(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String?,

    @SerializedName("bubble_thumb")
    val bubbleThumb: String?,

    @SerializedName("bubble_me")
    val bubbleMe: String?,

    @SerializedName("bubble_you")
    val bubbleYou: String?,

    @SerializedName("padding_me")
    val paddingMe: List<Int>?,

    @SerializedName("padding_you")
    val paddingYou: List<Int>?,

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
     * The order here is the wire format: adding, removing or reordering a field without mirroring
     * it in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(bubbleThumb)
        out.writeString(bubbleMe)
        out.writeString(bubbleYou)
        // A null list writes flag 0 alone; otherwise the flag is 1, then the size, then each
        // element, so [4, 8] becomes 1, 2, 4, 8.
        if (paddingMe == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(paddingMe.size)
            for (padding in paddingMe) {
                out.writeInt(padding)
            }
        }
        if (paddingYou == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(paddingYou.size)
            for (padding in paddingYou) {
                out.writeInt(padding)
            }
        }
        // createFromParcel reads a nonzero int and then a long for this slot, so the tagged write
        // must lay down a flag of 1 before the value.
        if (categoryId == null) out.writeInt(0)
        else ConfigUtils.writeLongWithTag(out, 1, categoryId)
        if (price == null) out.writeInt(0)
        else ConfigUtils.writeIntegerWithTag(out, 1, price)
        if (weight == null) out.writeInt(0)
        else ConfigUtils.writeIntegerWithTag(out, 1, weight)
        if (version == null) out.writeInt(0)
        else ConfigUtils.writeIntegerWithTag(out, 1, version)
        // Booleans are never null, so they carry no presence flag; the reader treats any nonzero
        // int as true.
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (isReward) 1 else 0)
        if (createdAt == null) out.writeInt(0)
        else ConfigUtils.writeLongWithTag(out, 1, createdAt)
        if (updatedAt == null) out.writeInt(0)
        else ConfigUtils.writeLongWithTag(out, 1, updatedAt)
        // writeString accepts null, so strings need no presence flag.
        out.writeString(entityType)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BubbleResponse> {
        /**
         * Arguments evaluate left to right, so each read consumes the parcel in the same order
         * writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): BubbleResponse = BubbleResponse(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // A flag of 1 followed by a size of 0 yields an empty list, which stays distinct
                // from null.
                val count = parcel.readInt()
                ArrayList<Int>(count).apply {
                    var i = 0
                    while (i != count) {
                        add(parcel.readInt())
                        i++
                    }
                }
            },
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<Int>(count).apply {
                    var i = 0
                    while (i != count) {
                        add(parcel.readInt())
                        i++
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<BubbleResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BubbleResponse> = Creator()
    }
}
