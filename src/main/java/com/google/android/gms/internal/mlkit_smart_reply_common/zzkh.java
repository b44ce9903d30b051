package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzga encodes, with the fields confidence and languageCode. No file reads or
 * sets its values.
 */
final class zzkh {
}
