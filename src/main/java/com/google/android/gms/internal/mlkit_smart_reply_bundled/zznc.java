package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzha encodes, with the fields type and dims. It holds none of their values, as
 * no file sets or reads them.
 */
final class zznc {
}
