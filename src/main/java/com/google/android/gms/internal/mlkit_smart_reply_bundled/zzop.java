package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzin encodes, with the fields eventType and errorCode. No file reads or sets
 * its values.
 */
final class zzop {
}
