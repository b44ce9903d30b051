package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzfg encodes, with the fields errorCode, imageInfo and isColdCall. It holds
 * none of their values, as no file sets or reads them.
 */
final class zzdp {
}
