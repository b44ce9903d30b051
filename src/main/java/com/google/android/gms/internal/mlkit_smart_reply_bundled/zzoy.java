package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziz encodes, with the field languageCode. No file reads or sets its values.
 */
final class zzoy {
}
