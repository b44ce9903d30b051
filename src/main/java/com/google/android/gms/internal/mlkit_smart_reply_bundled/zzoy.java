package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziz encodes, with the field languageCode. It holds no value, as no file sets
 * or reads it.
 */
final class zzoy {
}
