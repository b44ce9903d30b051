package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkm encodes, with the fields confidence and languageCode. It holds none of
 * their values, as no file sets or reads them.
 */
final class zzql {
}
