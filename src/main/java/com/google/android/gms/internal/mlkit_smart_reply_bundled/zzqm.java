package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkn encodes, with the field identifiedLanguage. It holds no value, as no file
 * sets or reads it.
 */
final class zzqm {
}
