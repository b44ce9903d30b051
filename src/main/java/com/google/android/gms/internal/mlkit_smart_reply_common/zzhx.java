package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdq encodes, with the fields callingSource, supportedFormats, durationMs and
 * errorCode. No file reads or sets its values.
 */
final class zzhx {
}
