package com.android.messenger.color.core.database.helper

import java.io.File
import okhttp3.ResponseBody

/**
 * Streams the body into [file], replacing what it held, and closes the body. False when reading
 * or writing fails; a partly written file is deleted then.
 */
fun ResponseBody.writeToFile(file: File): Boolean {
    return try {
        file.parentFile?.mkdirs()
        use { body ->
            body.byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        }
        true
    } catch (e: Exception) {
        file.delete()
        false
    }
}
