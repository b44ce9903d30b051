package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzfy encodes, with the field optionsType. No file reads or sets its values.
 */
final class zzkg {
}
