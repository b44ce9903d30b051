package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgc encodes, with the field identifiedLanguages. No file reads or sets its
 * values.
 */
final class zzkj {
}
