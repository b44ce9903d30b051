package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziw encodes, with the fields status, filename and lineNumber. No file reads
 * or sets its values.
 */
final class zzov {
}
