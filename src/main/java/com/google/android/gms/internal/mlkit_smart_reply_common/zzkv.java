package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgm encodes, with the field confidence. No file reads or sets its values.
 */
final class zzkv {
}
