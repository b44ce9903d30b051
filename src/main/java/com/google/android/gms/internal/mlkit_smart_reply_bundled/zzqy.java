package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzky encodes, with the field shadowRemovalType. It holds no value, as no file
 * sets or reads it.
 */
final class zzqy {
}
