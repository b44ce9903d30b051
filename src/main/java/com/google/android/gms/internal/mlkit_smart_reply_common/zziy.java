package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * The kind of Smart Reply model that an event comes from: bundled in the app (thick) or served by
 * Play services (thin).
 */
public enum zziy {
    TYPE_THICK,
    TYPE_THIN
}
