package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzix encodes, with the fields request, result and durationMs. It holds none of
 * their values, as no file sets or reads them.
 */
final class zzow {
}
