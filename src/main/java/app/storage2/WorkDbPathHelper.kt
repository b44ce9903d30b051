package app.storage2

import androidx.work.Logger

/**
 * Log tag and database sidecar file suffixes.
 */
object WorkDbPathHelper {
    /**
     * The tag carries the WorkManager logger prefix.
     */
    @JvmField
    val TAG = Logger.tagWithPrefix("WrkDbPathHelper")

    // Files SQLite keeps next to a database file.
    @JvmField
    val SIDECAR_SUFFIXES = arrayOf("-journal", "-shm", "-wal")
}
