package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkn encodes, with the field identifiedLanguage. No file reads or sets its
 * values.
 */
final class zzqm {
}
