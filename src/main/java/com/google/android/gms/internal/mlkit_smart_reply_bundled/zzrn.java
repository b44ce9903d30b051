package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlp encodes, with the fields x and y. It holds none of their values, as no
 * file sets or reads them.
 */
final class zzrn {
}
