package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzck encodes, with the fields errorCode, imageInfo, isColdCall and
 * detectorOptions. It holds none of their values, as no file sets or reads them.
 */
final class zzbf {
}
