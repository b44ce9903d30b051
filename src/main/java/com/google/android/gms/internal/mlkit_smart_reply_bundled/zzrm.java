package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlk encodes, with the fields errorSpace and errorCode. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzrm {
}
