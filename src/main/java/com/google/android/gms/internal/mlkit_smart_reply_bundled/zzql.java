package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkm encodes, with the fields confidence and languageCode. No file reads or
 * sets its values.
 */
final class zzql {
}
