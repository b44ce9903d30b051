package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhh encodes, with the field useCases. It holds no value, as no file sets or
 * reads it.
 */
final class zzni {
}
