package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfb encodes, with the fields deviceInfos and errorInfo. No file reads or sets
 * its values.
 */
final class zzlt {
}
