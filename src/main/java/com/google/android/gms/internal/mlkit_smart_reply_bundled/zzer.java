package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzgh encodes, with the fields remoteModelOptions, localModelOptions,
 * errorCodes and modelInitializationMs. No file reads or sets its values.
 */
final class zzer {
}
