/*
 * Holds a sticker and its optional item list, filled by Gson from the keys sticker and
 * sticker_items and flattened into a Parcel. writeToParcel writes the sticker's own fields first,
 * then a presence flag, a count and each item in turn, and createFromParcel reads them back in
 * exactly that order, so both must change together.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StickerDetail constructor(@field:SerializedName("sticker")
                                val sticker: StickerEntity,
                                @field:SerializedName(value = "sticker_items")
                                var stickerItems: List<StickerItemEntity>? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sticker.writeToParcel(parcel, flags)
        // Flag 0 marks a null list; an empty list still writes 1 and a size of 0, so it comes back
        // empty, not null.
        if (stickerItems == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(stickerItems!!.size)
            stickerItems!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StickerDetail> {
        override fun createFromParcel(parcel: Parcel): StickerDetail {
            // The sticker is read first because its fields lead the Parcel, and the items are
            // rebuilt into a new mutable list of the saved size.
            return StickerDetail(
                    StickerEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else {
                        val size = parcel.readInt()
                        val items: MutableList<StickerItemEntity> = mutableListOf()
                        for (i in 0 until size) {
                            items.add(StickerItemEntity.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
            )
        }

        override fun newArray(size: Int): Array<StickerDetail?> {
            return arrayOfNulls(size)
        }
    }
}
