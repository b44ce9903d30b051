package com.android.messenger.color.core.utility.extensions

import android.content.Context
import java.io.File

/**
 * Copies the asset at [assetPath] into this file, creating its folder. False when the asset is
 * missing or cannot be written.
 */
fun File.copyFromAsset(context: Context, assetPath: String): Boolean {
    return try {
        parentFile?.mkdirs()
        context.assets.open(assetPath).use { input ->
            outputStream().use { output -> input.copyTo(output) }
        }
        true
    } catch (e: Exception) {
        false
    }
}
