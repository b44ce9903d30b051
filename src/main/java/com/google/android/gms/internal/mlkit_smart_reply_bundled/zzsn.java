package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzip encodes, with the fields name, type, version and featureLevel. It holds
 * none of their values, as no file sets or reads them.
 */
final class zzsn {
}
