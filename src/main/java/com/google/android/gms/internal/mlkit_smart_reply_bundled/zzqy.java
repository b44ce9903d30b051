package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzky encodes, with the field shadowRemovalType. No file reads or sets its
 * values.
 */
final class zzqy {
}
