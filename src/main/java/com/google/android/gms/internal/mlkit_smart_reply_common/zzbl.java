package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcq encodes, with the fields errorCode, imageInfo, isColdCall and options. It
 * holds none of their values, as no file sets or reads them.
 */
final class zzbl {
}
