/*
 * Turns a file into a nine-patch drawable. It returns null when the file doesn't exist or building
 * the drawable throws, and any exception is logged.
 */
package com.android.messenger.color.core.utility.ninepatch

import android.content.Context
import android.graphics.drawable.NinePatchDrawable
import android.util.Log
import java.io.File

/**
 * Convert [File] to [NinePatchDrawable].
 */
fun File.toNinePatchDrawable(context: Context) = try {
    if (this.exists()) {
        NinePatchBitmapFactory.createNinePatchFile(context, this)
    } else {
        null
    }
} catch (e: Exception) {
    Log.e("NinePatchDrawable", "fileToNinePatchDrawable: ", e)
    null
}
