package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfr encodes, with the fields detectorOptions and errorCode. No file reads or
 * sets its values.
 */
final class zzjz {
}
