package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzey encodes, with the fields errorCode and eventType. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzji {
}
