package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzla encodes, with the field confidence. It holds no value, as no file sets or
 * reads it.
 */
final class zzra {
}
