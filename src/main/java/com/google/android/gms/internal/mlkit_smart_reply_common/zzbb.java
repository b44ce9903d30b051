package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcg encodes, with the fields errorCode, imageInfo and isColdCall. No file
 * reads or sets its values.
 */
final class zzbb {
}
