/*
 * Buffer pool size from a system property, or 2 MiB when absent, unparsable or unreadable.
 */
package app.serial.json

object JsonBufferPoolConfig {
    @JvmField
    val bufferPoolSize: Int =
        try {
            System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
        } catch (e: Throwable) {
            null
        }
            ?: (2 * 1024 * 1024)
}
