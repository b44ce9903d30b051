/*
 * Carries the server's version numbers for themes, wallpapers, bubbles and categories, plus
 * optional database, sticker, sticker item and font versions and timestamps. Gson fills it from
 * JSON through the SerializedName keys, and it can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order.
 * The four required ints come first. Each nullable field follows as a flag int, and the reader
 * reads a value after the flag only when the flag is nonzero, so a mismatch on either side shifts
 * every later read.
 */
package com.android.messenger.color.core.network.responses

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.common.configs.ConfigUtils
import com.google.gson.annotations.SerializedName

data class VersionDataResponse(
    @SerializedName("themes_version")
    val themeVersion: Int,
    @SerializedName("wallpaper_version")
    val wallpaperVersion: Int,
    @SerializedName("bubble_version")
    val bubbleVersion: Int,
    @SerializedName("category_version")
    val categoryVersion: Int,
    @SerializedName("database_version")
    val databaseVersion: Int?,
    @SerializedName("sticker_version")
    val stickerVersion: Int?,
    @SerializedName("sticker_item_version")
    val stickerItemVersion: Int?,
    @SerializedName("font_version")
    val fontVersion: Int?,
    @SerializedName("created_at")
    val createdAt: Long?,
    @SerializedName("updated_at")
    val updatedAt: Long?
) : Parcelable {

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(themeVersion)
        out.writeInt(wallpaperVersion)
        out.writeInt(bubbleVersion)
        out.writeInt(categoryVersion)
        // A null field is written as a lone 0 flag, which createFromParcel reads and turns into
        // null without reading a value. For example, databaseVersion = null takes one int slot,
        // while databaseVersion = 7 must come back as flag 1 followed by 7.
        if (databaseVersion == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, databaseVersion)
        }
        if (stickerVersion == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, stickerVersion)
        }
        if (stickerItemVersion == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, stickerItemVersion)
        }
        if (fontVersion == null) {
            out.writeInt(0)
        } else {
            ConfigUtils.writeIntegerWithTag(out, 1, fontVersion)
        }
        // The timestamps use the long variant to match readLong on the read side; an int here
        // would misalign the next field.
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
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VersionDataResponse> {
            // For each nullable field the flag is read first and the value only when the flag is
            // nonzero. The named arguments are evaluated in the order written, which must stay the
            // same as the write order.
            override fun createFromParcel(input: Parcel) = VersionDataResponse(
                themeVersion = input.readInt(),
                wallpaperVersion = input.readInt(),
                bubbleVersion = input.readInt(),
                categoryVersion = input.readInt(),
                databaseVersion = if (input.readInt() == 0) null else input.readInt(),
                stickerVersion = if (input.readInt() == 0) null else input.readInt(),
                stickerItemVersion = if (input.readInt() == 0) null else input.readInt(),
                fontVersion = if (input.readInt() == 0) null else input.readInt(),
                createdAt = if (input.readInt() == 0) null else input.readLong(),
                updatedAt = if (input.readInt() == 0) null else input.readLong()
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<VersionDataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
