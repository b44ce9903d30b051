package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgm encodes, with the field confidence. It holds no value, as no file sets or
 * reads it.
 */
final class zzkv {
}
