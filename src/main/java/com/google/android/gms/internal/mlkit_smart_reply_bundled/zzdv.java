package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfm encodes, with the fields errorCode, isColdCall and imageInfo. No file
 * reads or sets its values.
 */
final class zzdv {
}
