package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkg encodes, with the fields maxLabels, confidenceThreshold and
 * customLocalModelOptions. No file reads or sets its values.
 */
final class zzqg {
}
