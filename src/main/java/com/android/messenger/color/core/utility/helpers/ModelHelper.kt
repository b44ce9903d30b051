/*
 * Turns a content id and a file name into a File under the app's private storage. folder() appends
 * each path part below filesDir and creates the directories. fileIn() then places the last segment
 * of the given name inside that folder. Every public getter calls folder() before fileIn(), so the
 * directories exist even when fileIn() returns null for an empty name.
 */
package com.android.messenger.color.core.utility.helpers

import android.content.Context
import java.io.File

/**
 * Where downloaded content is kept, under the app's private files folder:
 * wallpapers/<id>/, fonts/<id>/ (archive, thumbnail and the unzipped files), stickers/<id>/ and
 * bubbles/<id>/. Each getter creates the folder; it returns null when a file name is missing or
 * the folder cannot be made.
 */
object ModelHelper {
    private const val WALLPAPERS = "wallpapers"
    private const val FONTS = "fonts"
    private const val STICKERS = "stickers"
    private const val BUBBLES = "bubbles"

    /**
     * Joins the parts in order, so (WALLPAPERS, "7") gives filesDir/wallpapers/7; an existing
     * folder is returned as it is, and null comes back only when mkdirs() fails.
     */
    private fun folder(context: Context, vararg parts: String): File? {
        var dir = context.filesDir
        parts.forEach { dir = File(dir, it) }
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /**
     * Keeps only what follows the last '/', so a URL ending in /b/c.png and a plain c.png both map
     * to folder/c.png.
     */
    private fun fileIn(folder: File?, fileName: String?): File? {
        if (folder == null || fileName.isNullOrEmpty()) return null
        return File(folder, fileName.substringAfterLast('/'))
    }

    fun getWallpaperDownloadFile(context: Context, wallpaperId: Long, fileName: String?): File? =
        fileIn(folder(context, WALLPAPERS, wallpaperId.toString()), fileName)

    fun getFontDownloadFile(context: Context, fontId: Long, fileName: String?): File? =
        fileIn(folder(context, FONTS, fontId.toString()), fileName)

    /**
     * Returns a directory rather than a file, so there is no name to check; it sits in fonts/<id>/
     * beside the archive that getFontDownloadFile places there.
     */
    fun getFontUnzipFolder(context: Context, fontId: Long): File? =
        folder(context, FONTS, fontId.toString(), "unzip")

    fun getFonThumbFile(context: Context, fontId: Long, thumbUrl: String?): File? =
        fileIn(folder(context, FONTS, fontId.toString(), "thumb"), thumbUrl)

    fun getStickerFile(context: Context, stickerId: Long, fileName: String?): File? =
        fileIn(folder(context, STICKERS, stickerId.toString()), fileName)

    fun getStickerThumbFile(context: Context, stickerId: Long, fileName: String?): File? =
        fileIn(folder(context, STICKERS, stickerId.toString(), "thumb"), fileName)

    fun getStickerItemFile(context: Context, stickerId: Long, fileName: String?): File? =
        fileIn(folder(context, STICKERS, stickerId.toString(), "items"), fileName)

    fun getBubbleDownloadFile(context: Context, bubbleId: Long, fileName: String?): File? =
        fileIn(folder(context, BUBBLES, bubbleId.toString()), fileName)
}
