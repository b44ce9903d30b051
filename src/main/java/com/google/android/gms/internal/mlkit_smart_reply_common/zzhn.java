package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdg encodes, with the fields maxResults and modelType. No file reads or sets
 * its values.
 */
final class zzhn {
}
