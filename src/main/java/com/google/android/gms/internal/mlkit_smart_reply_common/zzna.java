/*
 * Keeps one zzmp per module name in a static map, made on first request and returned unchanged on
 * every later call with that name.
 */
package com.google.android.gms.internal.mlkit_smart_reply_common;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the event loggers (zzmp), one a module name.
 */
public final class zzna {
    private static final Map<String, zzmp> zza = new HashMap<>();

    private zzna() {
    }

    /**
     * Synchronized so the lookup and insert act as one step; otherwise two threads could each make
     * a logger for one name.
     */
    public static synchronized zzmp zzb(String moduleName) {
        zzmp logger = zza.get(moduleName);
        if (logger == null) {
            logger = new zzmp(moduleName);
            zza.put(moduleName, logger);
        }
        return logger;
    }
}
