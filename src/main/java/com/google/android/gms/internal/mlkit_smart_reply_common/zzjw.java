package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfo encodes, with the field errorCode. It holds no value, as no file sets or
 * reads it.
 */
final class zzjw {
}
