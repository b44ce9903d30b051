package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfg encodes, with the fields imageInfo and inferenceCommonLogEvent. No file
 * reads or sets its values.
 */
final class zzjo {
}
