package com.android.messenger.color.core.database.messages.entities

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.android.messenger.color.core.network.responses.StickerResponse
import com.android.messenger.color.core.utility.extensions.toImagePngName
import com.android.messenger.color.core.utility.extensions.urlToFileName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.image.ImageUtil

/**
 * One row of the stickers table (a sticker pack); its items live in sticker_items. The constructor
 * order is the column order StickerDao_Impl reads positionally. index orders the packs the user
 * arranged; a sticker id of 0 lets the table pick the id on insert.
 */
data class StickerEntity(
    val stickerId: Long = 0,
    val name: String? = null,
    val stickerThumb: String? = null,
    val stickerUrl: String? = null,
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
    val index: Int? = null,
    val isActive: Boolean = false,
    val lastActiveTime: Long? = null,
) : Parcelable {

    /**
     * Local file name of the pack image: the last segment of stickerUrl, or "<stickerId>.png".
     */
    val stickerFileName: String
        get() = stickerUrl?.urlToFileName() ?: stickerId.toImagePngName()

    /**
     * Local file name of the pack thumbnail: the last segment of stickerThumb, or
     * "<stickerId>_thumb.png".
     */
    val stickerThumbFileName: String
        get() = stickerThumb?.urlToFileName() ?: "${stickerId}_thumb".toImagePngName()

    /**
     * Shows the pack thumbnail: LOCAL packs from assets under data/stickers/, downloaded packs from
     * the local thumbnail file, others from stickerThumb.
     */
    fun displayToImageThumb(imageView: ImageView) {
        if (entityType == EntityType.LOCAL.name) {
            ImageUtil.loadStickerAssetImage("data/stickers/" + stickerThumb, imageView)
        } else if (downloaded) {
            ModelHelper.getStickerThumbFile(imageView.context, stickerId, stickerThumbFileName)?.let {
                ImageUtil.loadStickerFromFile(it, imageView)
            }
        } else {
            ImageUtil.loadStickerImage(stickerThumb, imageView)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(stickerId)
        out.writeString(name)
        out.writeString(stickerThumb)
        out.writeString(stickerUrl)
        out.writeString(type)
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
        out.writeNullableInt(index)
        out.writeBoolean01(isActive)
        out.writeNullableLong(lastActiveTime)
    }

    companion object {
        /**
         * Maps a server sticker pack to a row, the local-only state (downloaded, unlock, index,
         * active and last active time) coming from the arguments; a missing entity type counts
         * as FIX.
         */
        fun makeStickerResponse(
            response: StickerResponse,
            downloaded: Boolean = false,
            unlock: Boolean = false,
            index: Int? = null,
            isActive: Boolean = false,
            lastActiveTime: Long? = null,
        ): StickerEntity {
            return StickerEntity(
                stickerId = response.id,
                name = response.name,
                stickerThumb = response.imageThumb,
                stickerUrl = response.imageUrl,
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
                index = index,
                isActive = isActive,
                lastActiveTime = lastActiveTime,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerEntity> {
            override fun createFromParcel(source: Parcel) = StickerEntity(
                stickerId = source.readLong(),
                name = source.readString(),
                stickerThumb = source.readString(),
                stickerUrl = source.readString(),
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
                index = source.readNullableInt(),
                isActive = source.readBoolean01(),
                lastActiveTime = source.readNullableLong(),
            )

            override fun newArray(size: Int): Array<StickerEntity?> = arrayOfNulls(size)
        }
    }
}
