package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgc encodes, with the field identifiedLanguages. It holds no value, as no
 * file sets or reads it.
 */
final class zzkj {
}
