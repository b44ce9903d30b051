package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzki encodes, with the fields options, errorCode and durationMs. No file reads
 * or sets its values.
 */
final class zzqi {
}
