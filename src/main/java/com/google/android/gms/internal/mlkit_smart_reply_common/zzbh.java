package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcm encodes, with the fields errorCode, isColdCall and imageInfo. No file
 * reads or sets its values.
 */
final class zzbh {
}
