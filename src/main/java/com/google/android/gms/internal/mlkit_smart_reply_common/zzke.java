package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfw encodes, with the fields options, errorCode and durationMs. No file reads
 * or sets its values.
 */
final class zzke {
}
