package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfg encodes, with the fields imageInfo and inferenceCommonLogEvent. It holds
 * none of their values, as no file sets or reads them.
 */
final class zzjo {
}
