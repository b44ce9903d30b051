package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfj encodes, with the fields logEventKey, eventCount and
 * inferenceDurationStats. It holds none of their values, as no file sets or reads them.
 */
final class zzdu {
}
