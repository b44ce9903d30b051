package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgx encodes, with the fields supportedFormats, durationMs, errorCode and
 * allowManualInput. It holds none of their values, as no file sets or reads them.
 */
final class zzmz {
}
