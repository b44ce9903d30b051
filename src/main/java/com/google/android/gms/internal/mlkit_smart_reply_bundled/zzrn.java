package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlp encodes, with the fields x and y. No file reads or sets its values.
 */
final class zzrn {
}
