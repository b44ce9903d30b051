package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkv encodes, with the fields inferenceCommonLogEvent, imageInfo and
 * detectorOptions. No file reads or sets its values.
 */
final class zzqv {
}
