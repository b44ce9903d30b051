package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * The type of a logged event of the bundled Smart Reply model.
 */
public enum zzoh {
    ON_DEVICE_SMART_REPLY_BLACKLIST_UPDATE
}
