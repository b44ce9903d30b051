package app.lifecycle2

class CloseableRegistry {

    /**
     * Holds [AutoCloseable] instances that are tagged with a key.
     */
    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    /**
     * Holds [AutoCloseable] instances that are added without a key.
     */
    val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    var closed = false

    val lock = DefaultInstance()

    /**
     * Adds a closeable to this registry.
     * <p>
     * If the registry was already closed, the provided closeable will be closed immediately.
     *
     * @param closeable the closeable to be added.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Once the registry is closed, a newly added closeable is closed at once instead of being
        // stored.
        if (closed) {
            closeQuietly(closeable)
            return
        }
        // Guarded by lock. Because this is a set, adding the same instance twice keeps one entry.
        synchronized(lock) { closeables += closeable }
    }

    public companion object {
        // Closes the given closeable, rethrowing any failure as a RuntimeException.
        public fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // Checked failures from close reach the caller as a RuntimeException that wraps
                // the cause.
                throw RuntimeException(e)
            }
        }
    }
}
