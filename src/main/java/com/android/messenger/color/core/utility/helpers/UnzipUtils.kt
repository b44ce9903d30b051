/*
 * Extracts every entry of a zip archive into a destination directory, creating that directory
 * first if needed. unzip walks the entries in archive order and opens each entry's stream. It
 * skips any entry whose resolved path falls outside the destination, creates directory entries
 * itself, and passes file entries to extractFile, which copies the bytes through a fixed-size
 * buffer.
 */
package com.android.messenger.color.core.utility.helpers

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile

object UnzipUtils {

    /**
     * Chunk size for each read and write in extractFile.
     */
    private const val BUFFER_SIZE = 4096

    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        ZipFile(zipFilePath).use { zipFile ->
            zipFile.entries().asSequence().forEach { entry ->
                zipFile.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    // skip entries whose path would leave the destination directory
                    if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        // Returning from the use lambda ends only this entry, still closing its
                        // stream, and the loop moves on to the next entry.
                        return@use
                    }
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        extractFile(input, filePath)
                    } else {
                        // if the entry is a directory, make the directory
                        val dir = File(filePath)
                        // mkdir makes only the last path level; file entries in nested folders get
                        // their parents from extractFile's mkdirs instead.
                        dir.mkdir()
                    }
                }
            }
        }
    }

    private fun extractFile(inputStream: InputStream, destFilePath: String) {
        val destFile = File(destFilePath)
        destFile.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        // Any file already at the path is deleted and recreated so the extracted bytes replace it
        // rather than append.
        if (destFile.exists()) {
            destFile.delete()
        }
        destFile.createNewFile()
        BufferedOutputStream(FileOutputStream(destFile)).use { bos ->

            val bytesIn = ByteArray(BUFFER_SIZE)
            var read: Int
            // read returns the count filled or -1 at end, so only that many bytes are written; a
            // 10000-byte entry goes out as 4096, 4096 and 1808.
            while (inputStream.read(bytesIn).also { read = it } != -1) {
                bos.write(bytesIn, 0, read)
            }
        }
    }
}
