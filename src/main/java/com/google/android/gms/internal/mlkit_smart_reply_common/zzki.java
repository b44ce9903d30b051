package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgb encodes, with the field identifiedLanguage. No file reads or sets its
 * values.
 */
final class zzki {
}
