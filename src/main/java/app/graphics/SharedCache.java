package app.graphics;

import x.g_2;

public final class SharedCache {
    /**
     * One process-wide instance, so every caller shares the same cache.
     */
    public static final SharedCache instance = new SharedCache();
    public final g_2 cache = new g_2(20);
}
