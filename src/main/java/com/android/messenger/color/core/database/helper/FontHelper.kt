/*
 * Downloads a font archive to a local file, unzips it into that font's own folder, and then tries
 * to fetch the font's thumbnail. The result reports whether the font was written and unpacked. The
 * outcome of writing the thumbnail is ignored.
 */
package com.android.messenger.color.core.database.helper

import android.content.Context

import com.android.messenger.color.core.database.helper.writeToFile

import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.helpers.UnzipUtils

object FontHelper {

    /**
     * Returns false if the URL is null, either target path cannot be resolved, the response body
     * is null, the write fails or any exception is thrown. This includes an exception raised while
     * fetching the thumbnail.
     */
    suspend fun downloadFont(context: Context, entity: FontEntity, downloadService: DownloadService): Boolean {
        val downloadUrl = entity.fontUrl ?: return false
        val thumbUrl = entity.fontThumb ?: ""
        val file = ModelHelper.getFontDownloadFile(context, entity.fontId, entity.fontFileName) ?: return false
        val folder = ModelHelper.getFontUnzipFolder(context, entity.fontId) ?: return false
        try {
            val response = downloadService.downloadFile(downloadUrl)
            val body = response.body() ?: return false
            if (body.writeToFile(file)) {
                // The font arrives as an archive and is extracted into its own folder
                UnzipUtils.unzip(file, folder.path)
                // If no thumbnail file can be resolved, the font still counts as installed and the
                // method returns true without another request.
                val thumbSync = ModelHelper.getFonThumbFile(context, entity.fontId, thumbUrl) ?: return true
                downloadService.downloadFile(thumbUrl).body()?.writeToFile(thumbSync)
                return true
            }
        } catch (ex: Exception) {
            return false
        }
        // Reached only when writeToFile reports failure, so nothing is unzipped in that case.
        return false
    }
}
