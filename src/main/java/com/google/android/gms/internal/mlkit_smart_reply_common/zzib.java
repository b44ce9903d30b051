package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdu encodes, with the fields type and dims. It holds none of their values, as
 * no file sets or reads them.
 */
final class zzib {
}
