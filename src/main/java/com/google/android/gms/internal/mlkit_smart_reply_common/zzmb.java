package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdd encodes, with the field format. No file reads or sets its values.
 */
final class zzmb {
}
