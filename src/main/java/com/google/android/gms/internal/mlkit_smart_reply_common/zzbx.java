package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdb encodes, with the fields remoteModelOptions, localModelOptions,
 * errorCodes and modelInitializationMs. No file reads or sets its values.
 */
final class zzbx {
}
