package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzin encodes, with the fields eventType and errorCode. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzop {
}
