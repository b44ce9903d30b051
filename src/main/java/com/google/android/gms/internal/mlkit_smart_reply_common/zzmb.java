package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdd encodes, with the field format. It holds no value, as no file sets or
 * reads it.
 */
final class zzmb {
}
