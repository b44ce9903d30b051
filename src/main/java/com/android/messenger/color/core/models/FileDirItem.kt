package com.android.messenger.color.core.models

/**
 * A file or folder at [path] as the copy and move screens list it; [size] in bytes and
 * [modified] in milliseconds, 0 when unknown.
 */
data class FileDirItem(
    val path: String,
    val name: String = path.substringAfterLast('/'),
    var isDirectory: Boolean = false,
    var children: Int = 0,
    var size: Long = 0L,
    var modified: Long = 0L
) {
    val parentPath: String
        get() = path.substringBeforeLast('/', "")
}
