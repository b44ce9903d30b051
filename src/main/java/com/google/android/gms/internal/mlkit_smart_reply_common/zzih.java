package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzeb encodes, with the field useCases. No file reads or sets its values.
 */
final class zzih {
}
