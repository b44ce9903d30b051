package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdr encodes, with the fields supportedFormats, durationMs, errorCode and
 * allowManualInput. No file reads or sets its values.
 */
final class zzhy {
}
