package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhg encodes, with the fields errorCode and options. No file reads or sets its
 * values.
 */
final class zznh {
}
