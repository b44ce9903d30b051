package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziy encodes, with the fields classificationName and count. It holds none of
 * their values, as no file sets or reads them.
 */
final class zzox {
}
