package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgc encodes, with the fields errorCode, isColdCall, imageInfo and
 * subjectSegmenterOptions. It holds none of their values, as no file sets or reads them.
 */
final class zzel {
}
