package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zziu encodes, with the fields sampledSegmentations and actualCount. It holds
 * none of their values, as no file sets or reads them.
 */
final class zzou {
}
