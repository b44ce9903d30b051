package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkv encodes, with the fields inferenceCommonLogEvent, imageInfo and
 * detectorOptions. It holds none of their values, as no file sets or reads them.
 */
final class zzqv {
}
