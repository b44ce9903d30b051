/*
 * Carries a font catalogue row between components as a Parcelable. Rows are built in two ways:
 * makeFontResponse maps a server FontResponse and takes the local state from its arguments, and
 * makeFontDefault gives the bundled default font. writeToParcel writes the fields in constructor
 * order with the EntityParcels helpers, and CREATOR reads them back in exactly that sequence, so
 * the two must change together. fontFileName gives the name of the archive file that goes with the
 * row.
 */
package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.network.responses.FontResponse
import com.android.messenger.color.core.utility.extensions.urlToFileName

/**
 * One row of the fonts table. The constructor order is the column order FontDao_Impl reads
 * positionally. downloading marks a font whose archive is being fetched right now.
 */
data class FontEntity(
    val fontId: Long = 0,
    val name: String? = null,
    val fontThumb: String? = null,
    val fontUrl: String? = null,
    val type: String? = null,
    val entityType: String = EntityType.FIX.name,
    val categoryId: Long? = null,
    val price: Int? = null,
    val weight: Int? = null,
    val version: Int? = null,
    val isNew: Boolean = false,
    val downloaded: Boolean = false,
    val updatedAt: Long? = null,
    val isReward: Boolean = false,
    val unlock: Boolean = false,
    val isActive: Boolean = false,
    val lastActiveTime: Long? = null,
    val downloading: Boolean = false,
) : Parcelable {

    /**
     * Name of the downloaded font archive: the last segment of fontUrl, or "<fontId>.zip" when
     * the URL gives none.
     */
    val fontFileName: String
        get() = fontUrl?.urlToFileName() ?: "$fontId.zip"

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel layout. Nullable numbers take an int flag first, so categoryId
     * null writes just 0, while categoryId 5 writes 1 and then 5L. Booleans go out as ints 0 or 1.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(fontId)
        out.writeString(name)
        out.writeString(fontThumb)
        out.writeString(fontUrl)
        out.writeString(type)
        // entityType is never null here, but the reader still falls back to FIX if a null string
        // comes back.
        out.writeString(entityType)
        out.writeNullableLong(categoryId)
        out.writeNullableInt(price)
        out.writeNullableInt(weight)
        out.writeNullableInt(version)
        out.writeBoolean01(isNew)
        out.writeBoolean01(downloaded)
        out.writeNullableLong(updatedAt)
        out.writeBoolean01(isReward)
        out.writeBoolean01(unlock)
        out.writeBoolean01(isActive)
        out.writeNullableLong(lastActiveTime)
        // downloading is written last and read last, so a copy restored from a parcel keeps its
        // in-progress mark.
        out.writeBoolean01(downloading)
    }

    companion object {
        /**
         * The app's built-in font: id 0, bundled (LOCAL) and always available, so it counts as
         * downloaded and unlocked.
         */
        fun makeFontDefault(): FontEntity = FontEntity(
            fontId = 0,
            entityType = EntityType.LOCAL.name,
            downloaded = true,
            unlock = true,
        )

        /**
         * Maps a server font to a row, the local-only state coming from the arguments; a missing
         * entity type counts as FIX.
         */
        fun makeFontResponse(
            response: FontResponse,
            downloaded: Boolean = false,
            unlock: Boolean = false,
            isActive: Boolean = false,
            lastActiveTime: Long? = null,
        ): FontEntity {
            // downloading is left at its default false, so a row freshly mapped from the server is
            // never marked in progress. The remaining response fields are copied as they are,
            // nulls included.
            return FontEntity(
                fontId = response.id,
                name = response.name,
                fontThumb = response.fontThumb,
                fontUrl = response.fontUrl,
                type = response.type,
                entityType = response.entityType ?: EntityType.FIX.name,
                categoryId = response.categoryId,
                price = response.price,
                weight = response.weight,
                version = response.version,
                isNew = response.isNew,
                downloaded = downloaded,
                updatedAt = response.updatedAt,
                isReward = response.isReward,
                unlock = unlock,
                isActive = isActive,
                lastActiveTime = lastActiveTime,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FontEntity> {
            // Reads mirror writeToParcel field for field. A field added to only one side shifts
            // every later read and corrupts the values that follow it.
            override fun createFromParcel(source: Parcel) = FontEntity(
                fontId = source.readLong(),
                name = source.readString(),
                fontThumb = source.readString(),
                fontUrl = source.readString(),
                type = source.readString(),
                entityType = source.readString() ?: EntityType.FIX.name,
                categoryId = source.readNullableLong(),
                price = source.readNullableInt(),
                weight = source.readNullableInt(),
                version = source.readNullableInt(),
                isNew = source.readBoolean01(),
                downloaded = source.readBoolean01(),
                updatedAt = source.readNullableLong(),
                isReward = source.readBoolean01(),
                unlock = source.readBoolean01(),
                isActive = source.readBoolean01(),
                lastActiveTime = source.readNullableLong(),
                downloading = source.readBoolean01(),
            )

            // The framework supplies the size, and the returned array holds only nulls until it is
            // filled.
            override fun newArray(size: Int): Array<FontEntity?> = arrayOfNulls(size)
        }
    }
}
