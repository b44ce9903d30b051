package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdo encodes, with the fields inferenceCommonLogEvent, options and imageInfo.
 * No file reads or sets its values.
 */
final class zzhv {
}
