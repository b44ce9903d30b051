package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkg encodes, with the fields maxLabels, confidenceThreshold and
 * customLocalModelOptions. It holds none of their values, as no file sets or reads them.
 */
final class zzqg {
}
