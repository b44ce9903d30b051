package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import com.android.messenger.color.core.network.responses.WallpaperResponse

/**
 * One row of the wallpapers table; themes use it both for the chat wallpaper and for the home
 * background. The constructor order is the column order that WallpaperDao_Impl and ThemeDao_Impl
 * bind and read positionally. A wallpaper id of 0 lets the table pick the id on insert.
 */
data class WallpaperEntity(
    val wallpaperId: Long = 0,
    val name: String? = null,
    val imageUrl: String? = null,
    val imageThumb: String? = null,
    val type: String? = null,
    val entityType: String = EntityType.FIX.name,
    val categoryId: Long? = null,
    val price: Int? = null,
    val weight: Int? = null,
    val version: Int? = null,
    val isNew: Boolean = false,
    val downloaded: Boolean = false,
    val isActive: Boolean = false,
    val lastActiveTime: Long? = null,
    val updatedAt: Long? = null,
    val isReward: Boolean = false,
    val unlock: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(wallpaperId)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(imageThumb)
        out.writeString(type)
        out.writeString(entityType)
        out.writeNullableLong(categoryId)
        out.writeNullableInt(price)
        out.writeNullableInt(weight)
        out.writeNullableInt(version)
        out.writeBoolean01(isNew)
        out.writeBoolean01(downloaded)
        out.writeBoolean01(isActive)
        out.writeNullableLong(lastActiveTime)
        out.writeNullableLong(updatedAt)
        out.writeBoolean01(isReward)
        out.writeBoolean01(unlock)
    }

    companion object {
        /**
         * Maps a server wallpaper to a row, the local-only state coming from the arguments. As
         * with BubbleEntity.makeBubbleResponse, a null response gives wallpaper id 0 with entity
         * type FIX, which the theme download stores under a new id.
         */
        fun makeWallpaperResponse(
            response: WallpaperResponse?,
            downloaded: Boolean = false,
            isActive: Boolean = false,
            unlock: Boolean = false,
            lastActiveTime: Long? = null,
        ): WallpaperEntity {
            return WallpaperEntity(
                wallpaperId = response?.id ?: 0,
                name = response?.name,
                imageUrl = response?.imageUrl,
                imageThumb = response?.imageThumb,
                type = response?.type,
                entityType = response?.entityType ?: EntityType.FIX.name,
                categoryId = response?.categoryId,
                price = response?.price,
                weight = response?.weight,
                version = response?.version,
                isNew = response?.isNew ?: false,
                downloaded = downloaded,
                isActive = isActive,
                lastActiveTime = lastActiveTime,
                updatedAt = response?.updatedAt,
                isReward = response?.isReward ?: false,
                unlock = unlock,
            )
        }

        /**
         * A wallpaper of the user's own photo (the cropped image at [path]): id 0, so that saving
         * the theme stores it under a new id and copies the image into the wallpapers folder.
         */
        fun makeWallpaperFromGallery(path: String): WallpaperEntity = WallpaperEntity(
            imageUrl = path,
            imageThumb = path,
            entityType = EntityType.CUSTOM.name,
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<WallpaperEntity> {

            override fun createFromParcel(source: Parcel) = WallpaperEntity(
                wallpaperId = source.readLong(),
                name = source.readString(),
                imageUrl = source.readString(),
                imageThumb = source.readString(),
                type = source.readString(),
                entityType = source.readString() ?: EntityType.FIX.name,
                categoryId = source.readNullableLong(),
                price = source.readNullableInt(),
                weight = source.readNullableInt(),
                version = source.readNullableInt(),
                isNew = source.readBoolean01(),
                downloaded = source.readBoolean01(),
                isActive = source.readBoolean01(),
                lastActiveTime = source.readNullableLong(),
                updatedAt = source.readNullableLong(),
                isReward = source.readBoolean01(),
                unlock = source.readBoolean01(),
            )

            override fun newArray(size: Int): Array<WallpaperEntity?> = arrayOfNulls(size)
        }
    }
}
