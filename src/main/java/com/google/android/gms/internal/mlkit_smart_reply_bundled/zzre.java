package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlc encodes, with the field userSelectedArea. No file reads or sets its
 * values.
 */
final class zzre {
}
