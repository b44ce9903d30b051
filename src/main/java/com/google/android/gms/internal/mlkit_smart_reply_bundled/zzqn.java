package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzko encodes, with the field identifiedLanguages. No file reads or sets its
 * values.
 */
final class zzqn {
}
