package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfh encodes, with the fields durationMs and errorCode. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzjp {
}
