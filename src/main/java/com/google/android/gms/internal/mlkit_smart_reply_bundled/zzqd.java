package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzkd encodes, with the fields detectorOptions and errorCode. No file reads or
 * sets its values.
 */
final class zzqd {
}
