package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgx encodes, with the fields supportedFormats, durationMs, errorCode and
 * allowManualInput. No file reads or sets its values.
 */
final class zzmz {
}
