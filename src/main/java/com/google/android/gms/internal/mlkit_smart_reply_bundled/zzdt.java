package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfk encodes, with the fields errorCode, imageInfo, isColdCall and
 * detectorOptions. No file reads or sets its values.
 */
final class zzdt {
}
