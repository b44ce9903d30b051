package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdr encodes, with the fields supportedFormats, durationMs, errorCode and
 * allowManualInput. It holds none of their values, as no file sets or reads them.
 */
final class zzhy {
}
