package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgw encodes, with the fields callingSource, supportedFormats, durationMs and
 * errorCode. No file reads or sets its values.
 */
final class zzmy {
}
