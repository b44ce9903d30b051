package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdt encodes, with the fields options and errorCode. No file reads or sets its
 * values.
 */
final class zzia {
}
