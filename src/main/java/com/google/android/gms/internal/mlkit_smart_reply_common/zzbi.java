package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzcl encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. It holds none of their values, as no file sets or reads them.
 */
final class zzbi {
}
