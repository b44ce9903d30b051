package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziq encodes, with the fields deviceInfos and errorInfo. No file reads or sets
 * its values.
 */
final class zzso {
}
