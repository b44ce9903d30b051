package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgm encodes, with the fields maxResults and modelType. No file reads or sets
 * its values.
 */
final class zzmo {
}
