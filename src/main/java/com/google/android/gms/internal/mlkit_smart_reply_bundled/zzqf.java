package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkf encodes, with the fields detectorOptions, errorCodes,
 * totalInitializationMs, loggingInitializationMs and otherErrors. It holds none of their values,
 * as no file sets or reads them.
 */
final class zzqf {
}
