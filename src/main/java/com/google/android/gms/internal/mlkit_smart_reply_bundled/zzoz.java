package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzja encodes, with the field useRecognition. No file reads or sets its values.
 */
final class zzoz {
}
