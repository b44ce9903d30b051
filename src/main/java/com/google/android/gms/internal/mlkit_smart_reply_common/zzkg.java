package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfy encodes, with the field optionsType. It holds no value, as no file sets
 * or reads it.
 */
final class zzkg {
}
