package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlo encodes, with the fields stageId and device. No file reads or sets its
 * values.
 */
final class zzss {
}
