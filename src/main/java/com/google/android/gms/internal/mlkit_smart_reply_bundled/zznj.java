package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhi encodes, with the field errorCode. It holds no value, as no file sets or
 * reads it.
 */
final class zznj {
}
