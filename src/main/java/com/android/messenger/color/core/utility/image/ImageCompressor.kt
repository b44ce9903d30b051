package com.android.messenger.color.core.utility.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.android.messenger.color.core.utility.extensions.getMyFileUri
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks images picked for an MMS so they fit the size limit. Work runs on a background thread,
 * and the callback receives the Uri of the (possibly unchanged) image, or null when it could not
 * be read or made small enough.
 */
class ImageCompressor(private val context: Context) {
    private val outputDirectory = File(context.cacheDir, "compressed")

    fun compressImage(uri: Uri, compressSize: Long, callback: (compressedFileUri: Uri?) -> Unit) {
        ensureBackgroundThread {
            callback(
                try {
                    compress(uri, compressSize)
                } catch (e: Exception) {
                    null
                }
            )
        }
    }

    private fun compress(uri: Uri, compressSize: Long): Uri? {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        if (bytes.size <= compressSize) {
            return uri
        }

        // Halve the dimensions while decoding until the raw pixels are within reach of the limit,
        // then lower the JPEG quality step by step, and halve again if that is not enough.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= MIN_SIDE && bounds.outHeight / (sampleSize * 2) >= MIN_SIDE &&
            bounds.outWidth.toLong() * bounds.outHeight / (sampleSize.toLong() * sampleSize) > compressSize * 4
        ) {
            sampleSize *= 2
        }

        while (sampleSize <= MAX_SAMPLE_SIZE) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: return null
            var quality = 90
            while (quality >= 10) {
                val file = writeJpeg(bitmap, quality)
                if (file.length() <= compressSize) {
                    bitmap.recycle()
                    return context.getMyFileUri(file)
                }
                file.delete()
                quality -= 10
            }
            bitmap.recycle()
            sampleSize *= 2
        }
        return null
    }

    private fun writeJpeg(bitmap: Bitmap, quality: Int): File {
        outputDirectory.mkdirs()
        val file = File(outputDirectory, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }

    companion object {
        private const val MIN_SIDE = 320
        private const val MAX_SAMPLE_SIZE = 16
    }
}
