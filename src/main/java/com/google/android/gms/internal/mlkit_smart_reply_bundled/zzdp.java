package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfg encodes, with the fields errorCode, imageInfo and isColdCall. No file
 * reads or sets its values.
 */
final class zzdp {
}
