package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkc encodes, with the fields errorCode and durationMs. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzqc {
}
