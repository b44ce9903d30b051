/*
 * Finds storage locations on the device and gives Context shortcuts to the app's shared
 * preferences and BaseConfig. getStorageDirectories gathers candidate roots from environment
 * variables and the app's external files dirs. getSDCardPath filters those candidates, picks one
 * through a chain of fallbacks, and saves the result into baseConfig.sdCardPath.
 */
@file:JvmName("BaseConfigKt")

package com.android.messenger.color.core.common.configs

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.text.TextUtils

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

/**
 * Only reads the stored value; nothing in this file computes the OTG path.
 */
fun Context.getOtgPath(): String {
    return baseConfig.OTGPath
}

fun Context.getInternalStoragePath(): String {
    return baseConfig.internalStoragePath
}


fun Context.getSdCardPath(): String {
    return baseConfig.sdCardPath
}

fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences("message.color.app.PREFERENCES", Context.MODE_PRIVATE)

/**
 * The JvmName avoids a clash, because the extension above also compiles to a static
 * getSharedPrefs(Context).
 */
@JvmName("getSharedPrefsOf")
fun getSharedPrefs(context: Context): SharedPreferences = context.getSharedPrefs()

val Context.sharedPrefs: SharedPreferences
    @JvmName("sharedPrefsOf") get() = getSharedPrefs()

fun Context.getBaseConfig(): BaseConfig = baseConfig

/**
 * Renamed for the same JVM signature clash with the getBaseConfig extension above.
 */
@JvmName("getBaseConfigOf")
fun getBaseConfig(context: Context): BaseConfig = context.baseConfig

/**
 * Avatar backgrounds for contacts without a photo, picked by the hash of the name.
 */
val letterBackgroundColors = arrayListOf(
    0xFFCC4125,
    0xFFE06666,
    0xFFF6B26B,
    0xFFFFD966,
    0xFF93C47D,
    0xFF76A5AF,
    0xFF6D9EEB,
    0xFF6FA8DC,
    0xFF8E7CC3,
    0xFFC27BA0,
    0xFFA61C00,
    0xFFCC0000,
    0xFFE69138,
    0xFFF1C232,
    0xFF6AA84F,
    0xFF45818E,
    0xFF3C78D8,
    0xFF3D85C6,
    0xFF674EA7,
    0xFFA64D79
)

/**
 * Uses the usual primary emulated path when it exists. Otherwise it uses Environment's external
 * storage directory with any trailing slash removed.
 */
fun Context.getDeviceInternalStoragePath(): String {
    val path = "/storage/emulated/0"
    return if (File(path).exists()) {
        path
    } else {
        Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
    }
}

fun Context.getStorageDirectories(): Array<String> {
    return try {
        val paths = HashSet<String>()
        System.getenv("EXTERNAL_STORAGE")
        val rawSecondaryStorage = System.getenv("SECONDARY_STORAGE")
        val rawEmulatedStorage = System.getenv("EMULATED_STORAGE_TARGET")
        // When EMULATED_STORAGE_TARGET is set, it alone gives the primary root through getPath.
        // Otherwise the roots come from the app's external files dirs.
        if (!TextUtils.isEmpty(rawEmulatedStorage)) {
            getPath(paths, rawEmulatedStorage)
        } else {
            val externalFiles = getExternalFilesDirs(null)
            externalFiles.filterNotNull().forEach {
                val path = it.absolutePath
                // For example, "/storage/ABCD-1234/Android/data/x/files" yields
                // "/storage/ABCD-1234/". The idx>0 test drops paths without the marker (-1) and
                // paths that start with it.
                val idx = path.indexOf("Android/data", ignoreCase = false)
                val filePath = if (idx>0) path.substring(0, idx).ifEmpty { null } else null
                if (filePath != null) {
                    paths.add(filePath)
                }
            }
            // getPath is used as a fallback only when no files dir gave a root.
            if (paths.size == 0) {
                getPath(paths, rawEmulatedStorage)
            }
        }
        // SECONDARY_STORAGE is split on File.pathSeparator, so "/a:/b" adds "/a" and "/b".
        if (!TextUtils.isEmpty(rawSecondaryStorage)) paths.addAll(rawSecondaryStorage!!.split(File.pathSeparator.toRegex()).dropLastWhile { it.isEmpty() })
        paths.map { it.trimEnd('/') }.toTypedArray()
    } catch (e: Exception) {
        // Any exception gives an empty array, so callers see no directories instead of an error.
        emptyArray()
    }
}

/**
 * For example, if the storage dir is "/storage/emulated/0" and path is "/storage/emulated", this
 * adds "/storage/emulated/0". If the last segment is not numeric, path is added unchanged.
 */
fun getPath(paths: HashSet<String>, path: String?) {
    val storageDir = Environment.getExternalStorageDirectory().getAbsolutePath()
    val folders = Pattern.compile("/").split(storageDir)
    var userId = folders[folders.size - 1]
    // only a numeric last folder is treated as a user id
    try {
        userId.toInt()
    } catch (e: NumberFormatException) {
        userId = ""
    }

    if (TextUtils.isEmpty(userId)) {
        paths.add(path!!)
    } else {
        paths.add("${path}${File.separator}${userId}")
    }
}

/**
 * Drops internal storage, anything under /storage/emulated/0 (ignoring case), and, when
 * OTGPartition is set, any path containing it.
 */
fun Context.getSDCardPath(): String {
    val directories = getStorageDirectories()
            .filter { directory ->
                directory != getDeviceInternalStoragePath() && !directory.startsWith("/storage/emulated/0", true) &&
                        (baseConfig.OTGPartition.isEmpty() || !directory.contains(baseConfig.OTGPartition))
            }
            .toMutableList()

    // Matches volume-style roots: four letters or digits, a hyphen, then four more.
    val fullSDpattern = Pattern.compile("^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
    // It first takes a volume-style root. Failing that, it takes the first directory not in
    // physicalPaths, and otherwise an empty string.
    var sdCardPath = directories.firstOrNull { fullSDpattern.matcher(it).matches()
    } ?: directories.firstOrNull { !physicalPaths.contains(it.lowercase(Locale.getDefault()))
    } ?: ""

    //要加主目录判断
    if (sdCardPath.trimEnd('/').isEmpty()) {
        val path = "/storage/sdcard1"
        val file = File(path)
        if (file.exists()) {
            // This early return skips the save into baseConfig below.
            return file.absolutePath
        }

        sdCardPath = directories.firstOrNull() ?: ""
    }
    // /storage is scanned only when every earlier step found nothing. The loop keeps overwriting,
    // so the last matching folder wins.
    if (sdCardPath.isEmpty()) {
        val pattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
        //无根目录，不能采用ls /storage /sdcard的命令
        try {
            val folderList = File("/storage").listFiles()
            if (folderList != null) {
                for (folder in folderList) {
                    val file = folder
                    if (pattern.matcher(file.getName()).matches()) {
                        sdCardPath = "/storage/" + file.name
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
    sdCardPath = sdCardPath.trimEnd('/')
    // The result is stored even when it is empty.
    baseConfig.sdCardPath = sdCardPath


    return sdCardPath
}

val Context.baseConfig: BaseConfig
    /**
     * Each access calls BaseConfig.newInstance(this).
     */
    @JvmName("baseConfigOf") get() = BaseConfig.newInstance(this)

/**
 * getSDCardPath's second choice skips directories whose lowercased form appears here.
 */
private val physicalPaths = arrayListOf(
        "/storage/sdcard1",
        "/storage/extsdcard",
        "/storage/sdcard0/external_sdcard",
        "/mnt/extsdcard",
        "/mnt/sdcard/external_sd",
        "/mnt/external_sd",
        "/mnt/media_rw/sdcard1",
        "/removable/microsd",
        "/mnt/emmc",
        "/storage/external_SD",
        "/storage/ext_sd",
        "/storage/removable/sdcard1",
        "/data/sdext",
        "/data/sdext2",
        "/data/sdext3",
        "/data/sdext4",

        "/sdcard1",
        "/sdcard2",
        "/storage/usbdisk0",
        "/storage/usbdisk1",
        "/storage/usbdisk2"
)
