/*
 * Puts sticker files into their local locations in one of two ways: copying them from bundled
 * assets, or downloading them through DownloadService. Each of these covers a sticker pack (main
 * image plus thumbnail) and a single sticker item. Every method resolves its destination files
 * through ModelHelper before doing any I/O. Each returns false on a null field, an unresolved
 * path, a failed copy or write, or any exception. For packs, the thumbnail is attempted only after
 * the main image succeeds, and the thumbnail's result becomes the method's result.
 */
package com.android.messenger.color.core.database.helper

import android.content.Context

import com.android.messenger.color.core.database.helper.writeToFile

import com.android.messenger.color.core.database.messages.entities.StickerEntity
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.utility.extensions.copyFromAsset
import com.android.messenger.color.core.utility.helpers.ModelHelper

object StickerHelper {
    /**
     * Both destination files are resolved first, so a missing path fails the call before any asset
     * is read.
     */
    fun downloadAssetsSticker(context: Context, stickerEntity: StickerEntity): Boolean {
        val stickerThumb = stickerEntity.stickerThumb ?: return false
        val stickerUrl = stickerEntity.stickerUrl ?: return false
        val stickerFile = ModelHelper.getStickerFile(context, stickerEntity.stickerId, stickerEntity.stickerFileName) ?: return false
        val stickerThumbFile = ModelHelper.getStickerThumbFile(context, stickerEntity.stickerId, stickerEntity.stickerThumbFileName) ?: return false
        try {
            // Here stickerUrl is joined onto the data/stickers/ asset prefix, so it is treated as
            // an asset-relative name and not a network address.
            if (stickerFile.copyFromAsset(context, "data/stickers/$stickerUrl")) {
                return stickerThumbFile.copyFromAsset(context, "data/stickers/$stickerThumb")
            }
        } catch (ex: Exception) {
            return false
        }
        return false
    }

    /**
     * Item images are read from the data/stickers/items/ subfolder, and a null stickerId fails the
     * call because it is needed to build the destination path.
     */
    fun downloadAssetsStickerItems(context: Context, item: StickerItemEntity): Boolean {
        val stickerId = item.stickerId ?: return false
        val imageUrl = item.imageUrl ?: return false
        val stickerItemFile = ModelHelper.getStickerItemFile(context, stickerId, item.stickerFileName) ?: return false
        try {
            if (stickerItemFile.copyFromAsset(context, "data/stickers/items/$imageUrl")) {
                return true
            }
        } catch (ex: Exception) {
            return false
        }
        return false
    }

    /**
     * This is the network counterpart of downloadAssetsSticker and uses the same destination
     * files, so either path can fill the same slot.
     */
    suspend fun downloadSticker(context: Context, stickerEntity: StickerEntity, downloadService: DownloadService): Boolean {
        val thumbUrl = stickerEntity.stickerThumb ?: return false
        val imageUrl = stickerEntity.stickerUrl ?: return false
        val stickerFile = ModelHelper.getStickerFile(context, stickerEntity.stickerId, stickerEntity.stickerFileName) ?: return false
        val stickerThumbFile = ModelHelper.getStickerThumbFile(context, stickerEntity.stickerId, stickerEntity.stickerThumbFileName) ?: return false
        try {
            var body = downloadService.downloadFile(imageUrl).body()
            // The comparison with true turns a null body or null write result into false. In that
            // case the thumbnail is never requested.
            if (body?.writeToFile(stickerFile) == true) {
                body = downloadService.downloadFile(thumbUrl).body()
                return body?.writeToFile(stickerThumbFile) == true
            }
        } catch (ex: Exception) {
            return false
        }
        return false
    }

    /**
     * Makes one request with no retry, so a single failed download leaves the item without a file
     * and returns false.
     */
    suspend fun downloadStickerItem(context: Context, item: StickerItemEntity, downloadService: DownloadService): Boolean {
        val stickerId = item.stickerId ?: return false
        val imageUrl = item.imageUrl ?: return false
        val stickerItemFile = ModelHelper.getStickerItemFile(context, stickerId, item.stickerFileName) ?: return false
        try {
            val body = downloadService.downloadFile(imageUrl).body()
            return body?.writeToFile(stickerItemFile) == true
        } catch (ex: Exception) {
            return false
        }
    }
}
