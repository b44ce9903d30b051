package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcq encodes, with the fields errorCode, imageInfo, isColdCall and options. No
 * file reads or sets its values.
 */
final class zzbl {
}
