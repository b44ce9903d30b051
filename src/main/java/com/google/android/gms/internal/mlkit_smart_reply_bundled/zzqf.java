package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkf encodes, with the fields detectorOptions, errorCodes,
 * totalInitializationMs, loggingInitializationMs and otherErrors. No file reads or sets its
 * values.
 */
final class zzqf {
}
