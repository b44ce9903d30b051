package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdu encodes, with the fields type and dims. No file reads or sets its values.
 */
final class zzib {
}
