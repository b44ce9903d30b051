package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzha encodes, with the fields type and dims. No file reads or sets its values.
 */
final class zznc {
}
