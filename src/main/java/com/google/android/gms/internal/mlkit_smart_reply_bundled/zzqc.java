package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkc encodes, with the fields errorCode and durationMs. No file reads or sets
 * its values.
 */
final class zzqc {
}
