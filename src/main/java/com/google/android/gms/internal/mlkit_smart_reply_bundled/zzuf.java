/*
 * Keeps one zztw per module name in a static map, made on first request and returned unchanged on
 * every later call with that name.
 */
package com.google.android.gms.internal.mlkit_smart_reply_bundled;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the event loggers (zztw), one a module name.
 */
public final class zzuf {
    private static final Map<String, zztw> zza = new HashMap<>();

    private zzuf() {
    }

    /**
     * Synchronized so the lookup and insert act as one step; otherwise two threads could each make
     * a logger for one name.
     */
    public static synchronized zztw zzb(String moduleName) {
        zztw logger = zza.get(moduleName);
        if (logger == null) {
            logger = new zztw(moduleName);
            zza.put(moduleName, logger);
        }
        return logger;
    }
}
