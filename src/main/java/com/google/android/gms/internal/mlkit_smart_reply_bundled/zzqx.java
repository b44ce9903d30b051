package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkx encodes, with the fields inferenceCommonLogEvent, imageInfo, errorCode
 * and params. No file reads or sets its values.
 */
final class zzqx {
}
