package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlo encodes, with the fields stageId and device. It holds none of their
 * values, as no file sets or reads them.
 */
final class zzss {
}
