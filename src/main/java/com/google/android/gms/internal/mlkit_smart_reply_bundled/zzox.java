package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziy encodes, with the fields classificationName and count. No file reads or
 * sets its values.
 */
final class zzox {
}
