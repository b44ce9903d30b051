package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfw encodes, with the fields options, errorCode and durationMs. It holds none
 * of their values, as no file sets or reads them.
 */
final class zzke {
}
