package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzep encodes, with the fields modelType, isDownloaded and modelName. It holds
 * none of their values, as no file sets or reads them.
 */
final class zziu {
}
