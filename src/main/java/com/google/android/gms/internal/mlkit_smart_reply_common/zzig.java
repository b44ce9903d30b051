package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzea encodes, with the fields errorCode and options. No file reads or sets its
 * values.
 */
final class zzig {
}
