package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfv encodes, with the fields options and errorCode. No file reads or sets its
 * values.
 */
final class zzkd {
}
