package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdt encodes, with the fields options and errorCode. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzia {
}
