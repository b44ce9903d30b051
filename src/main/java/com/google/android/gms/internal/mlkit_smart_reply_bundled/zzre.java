package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlc encodes, with the field userSelectedArea. It holds no value, as no file
 * sets or reads it.
 */
final class zzre {
}
