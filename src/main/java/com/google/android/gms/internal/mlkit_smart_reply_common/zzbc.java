package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcf encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. No file reads or sets its values.
 */
final class zzbc {
}
