package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzep encodes, with the fields modelType, isDownloaded and modelName. No file
 * reads or sets its values.
 */
final class zziu {
}
