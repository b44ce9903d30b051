package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkk encodes, with the field optionsType. It holds no value, as no file sets
 * or reads it.
 */
final class zzqk {
}
