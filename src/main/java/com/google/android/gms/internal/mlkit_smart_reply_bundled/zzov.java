package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziw encodes, with the fields status, filename and lineNumber. It holds none
 * of their values, as no file sets or reads them.
 */
final class zzov {
}
