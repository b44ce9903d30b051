package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgj encodes, with the field format. It holds no value, as no file sets or
 * reads it.
 */
final class zzsw {
}
