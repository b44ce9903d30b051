package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgj encodes, with the field format. No file reads or sets its values.
 */
final class zzsw {
}
