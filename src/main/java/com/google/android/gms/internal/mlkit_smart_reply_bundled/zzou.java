package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziu encodes, with the fields sampledSegmentations and actualCount. No file
 * reads or sets its values.
 */
final class zzou {
}
