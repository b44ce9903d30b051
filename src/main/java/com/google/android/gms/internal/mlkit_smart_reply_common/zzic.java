package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzdv encodes, with the fields inferenceCommonLogEvent, options, inputsFormats,
 * outputFormats and modelInitializationMs. No file reads or sets its values.
 */
final class zzic {
}
