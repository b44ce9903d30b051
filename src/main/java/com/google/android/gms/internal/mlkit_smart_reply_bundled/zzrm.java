package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlk encodes, with the fields errorSpace and errorCode. No file reads or sets
 * its values.
 */
final class zzrm {
}
