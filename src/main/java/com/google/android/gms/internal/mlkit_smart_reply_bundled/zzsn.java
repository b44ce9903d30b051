package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzip encodes, with the fields name, type, version and featureLevel. No file
 * reads or sets its values.
 */
final class zzsn {
}
