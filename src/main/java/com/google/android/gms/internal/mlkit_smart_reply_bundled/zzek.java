package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfz encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. No file reads or sets its values.
 */
final class zzek {
}
