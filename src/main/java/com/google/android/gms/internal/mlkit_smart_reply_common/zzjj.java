package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzez encodes, with the fields errorCode and eventType. No file reads or sets
 * its values.
 */
final class zzjj {
}
