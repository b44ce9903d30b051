package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkk encodes, with the field optionsType. No file reads or sets its values.
 */
final class zzqk {
}
