package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfx encodes, with the fields inferenceCommonLogEvent, options and imageInfo.
 * It holds none of their values, as no file sets or reads them.
 */
final class zzkf {
}
