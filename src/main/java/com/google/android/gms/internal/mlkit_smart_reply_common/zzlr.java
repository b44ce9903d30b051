package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzen encodes, with the fields source and errorCode. No file reads or sets its
 * values.
 */
final class zzlr {
}
