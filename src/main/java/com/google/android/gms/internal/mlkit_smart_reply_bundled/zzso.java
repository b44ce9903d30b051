package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziq encodes, with the fields deviceInfos and errorInfo. It holds none of
 * their values, as no file sets or reads them.
 */
final class zzso {
}
