package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzck encodes, with the fields errorCode, imageInfo, isColdCall and
 * detectorOptions. No file reads or sets its values.
 */
final class zzbf {
}
