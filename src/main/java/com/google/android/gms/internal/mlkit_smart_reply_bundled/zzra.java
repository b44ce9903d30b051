package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzla encodes, with the field confidence. No file reads or sets its values.
 */
final class zzra {
}
