package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgb encodes, with the field identifiedLanguage. It holds no value, as no file
 * sets or reads it.
 */
final class zzki {
}
