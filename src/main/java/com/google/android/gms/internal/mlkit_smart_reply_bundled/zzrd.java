package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlb encodes, with the fields inferenceCommonLogEvent, imageInfo, errorCode
 * and params. It holds none of their values, as no file sets or reads them.
 */
final class zzrd {
}
