package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfx encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. No file reads or sets its values.
 */
final class zzei {
}
