package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfh encodes, with the fields durationMs and errorCode. No file reads or sets
 * its values.
 */
final class zzjp {
}
