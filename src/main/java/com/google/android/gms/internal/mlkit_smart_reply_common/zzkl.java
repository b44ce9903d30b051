package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgd encodes, with the fields detectorOptions and errorCode. It holds none of
 * their values, as no file sets or reads them.
 */
final class zzkl {
}
