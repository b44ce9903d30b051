package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgc encodes, with the fields errorCode, isColdCall, imageInfo and
 * subjectSegmenterOptions. No file reads or sets its values.
 */
final class zzel {
}
