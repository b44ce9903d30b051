package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * The type of a logged Smart Reply event.
 */
public enum zzja {
    ON_DEVICE_SMART_REPLY_CREATE,
    ON_DEVICE_SMART_REPLY_DETECT
}
