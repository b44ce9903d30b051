package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzel encodes, with the fields options and errorCode. No file reads or sets its
 * values.
 */
final class zzip {
}
