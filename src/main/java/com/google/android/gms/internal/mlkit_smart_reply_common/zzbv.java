package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcz encodes, with the field errorCode. No file reads or sets its values.
 */
final class zzbv {
}
