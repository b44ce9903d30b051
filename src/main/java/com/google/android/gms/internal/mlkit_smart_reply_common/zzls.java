package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfa encodes, with the fields featureLevel, name, type and version. It holds
 * none of their values, as no file sets or reads them.
 */
final class zzls {
}
