package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgm encodes, with the fields maxResults and modelType. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzmo {
}
