package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzix encodes, with the fields request, result and durationMs. No file reads or
 * sets its values.
 */
final class zzow {
}
