package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdv encodes, with the fields inferenceCommonLogEvent, options, inputsFormats,
 * outputFormats and modelInitializationMs. It holds none of their values, as no file sets or reads
 * them.
 */
final class zzic {
}
