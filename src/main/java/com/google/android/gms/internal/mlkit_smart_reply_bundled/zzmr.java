package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgp encodes, with the fields inferenceCommonLogEvent, options and imageInfo.
 * No file reads or sets its values.
 */
final class zzmr {
}
