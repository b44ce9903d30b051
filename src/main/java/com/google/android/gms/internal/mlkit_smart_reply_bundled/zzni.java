package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhh encodes, with the field useCases. No file reads or sets its values.
 */
final class zzni {
}
