package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkh encodes, with the fields options and errorCode. No file reads or sets its
 * values.
 */
final class zzqh {
}
