package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgh encodes, with the fields remoteModelOptions, localModelOptions,
 * errorCodes and modelInitializationMs. It holds none of their values, as no file sets or reads
 * them.
 */
final class zzer {
}
