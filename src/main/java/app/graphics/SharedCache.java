/*
 * Process-wide single instance holding an LruCache capped at 20 entries.
 */
package app.graphics;

import androidx.collection.LruCache;

public final class SharedCache {
    public static final SharedCache instance = new SharedCache();
    public final LruCache cache = new LruCache(20);
}
