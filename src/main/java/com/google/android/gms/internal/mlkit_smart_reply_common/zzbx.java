package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdb encodes, with the fields remoteModelOptions, localModelOptions,
 * errorCodes and modelInitializationMs. It holds none of their values, as no file sets or reads
 * them.
 */
final class zzbx {
}
