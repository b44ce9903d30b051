package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzko encodes, with the field identifiedLanguages. It holds no value, as no
 * file sets or reads it.
 */
final class zzqn {
}
