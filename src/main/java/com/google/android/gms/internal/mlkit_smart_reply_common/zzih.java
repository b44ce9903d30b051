package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzeb encodes, with the field useCases. It holds no value, as no file sets or
 * reads it.
 */
final class zzih {
}
