package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlg encodes, with the field errorCode. No file reads or sets its values.
 */
final class zzri {
}
