package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgb encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. No file reads or sets its values.
 */
final class zzem {
}
