package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfa encodes, with the fields featureLevel, name, type and version. No file
 * reads or sets its values.
 */
final class zzls {
}
