package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzja encodes, with the field useRecognition. It holds no value, as no file
 * sets or reads it.
 */
final class zzoz {
}
