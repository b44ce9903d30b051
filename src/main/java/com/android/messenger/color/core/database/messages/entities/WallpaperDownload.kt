package com.android.messenger.color.core.database.messages.entities

import android.content.Context
import android.net.Uri
import com.android.messenger.color.core.database.helper.writeToFile
import com.android.messenger.color.core.database.messages.dao.WallpaperDao
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.copyFromAsset
import com.android.messenger.color.core.utility.extensions.toImagePngName
import com.android.messenger.color.core.utility.extensions.urlToFileName
import com.android.messenger.color.core.utility.helpers.ModelHelper
import java.io.File

/**
 * Local file name of the wallpaper image: the last segment of imageUrl, or "<wallpaperId>.png".
 */
val WallpaperEntity.wallpaperFileName: String
    get() = imageUrl?.urlToFileName() ?: wallpaperId.toImagePngName()

/**
 * Puts the wallpaper image into wallpapers/<id>/ the way BubbleEntity.downloadBubble does for
 * bubbles: LOCAL rows copy from the bundled assets under intro/wallpaper/ (the row is inserted
 * first when a dao and entity are given), a picked image (content:, file: or absolute path) is
 * copied from the device, anything else is downloaded. A wallpaper without an image counts as
 * success; a missing destination skips the write.
 */
suspend fun WallpaperEntity.downloadWallpaper(
    context: Context,
    downloadService: DownloadService,
    wallpaperDao: WallpaperDao? = null,
    entity: WallpaperEntity? = null,
): Boolean {
    if (entityType == EntityType.LOCAL.name && wallpaperDao != null && entity != null) {
        wallpaperDao.insert(entity)
    }
    val url = imageUrl ?: return true
    val destination = ModelHelper.getWallpaperDownloadFile(context, wallpaperId, wallpaperFileName)
        ?: return true
    if (entityType == EntityType.LOCAL.name) {
        return destination.copyFromAsset(context, "intro/wallpaper/" + url)
    }
    if (url.startsWith("content:") || url.startsWith("file:") || url.startsWith("/")) {
        return try {
            val input = if (url.startsWith("/")) File(url).inputStream()
            else context.contentResolver.openInputStream(Uri.parse(url))
            input?.use { inp -> destination.outputStream().use { inp.copyTo(it) } } != null
        } catch (e: Exception) {
            AppLog.e("copyWallpaper: ", e)
            false
        }
    }
    // Any exception from the download is logged and then handled like a missing body.
    val responseBody = try {
        downloadService.downloadFile(url).body()
    } catch (e: Exception) {
        AppLog.e("downloadFile: ", e)
        null
    }
    return responseBody != null && responseBody.writeToFile(destination)
}
