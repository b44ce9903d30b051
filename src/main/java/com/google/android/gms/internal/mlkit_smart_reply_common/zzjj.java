package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzez encodes, with the fields errorCode and eventType. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzjj {
}
