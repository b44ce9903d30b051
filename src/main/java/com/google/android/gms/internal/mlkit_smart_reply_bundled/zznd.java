package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhb encodes, with the fields inferenceCommonLogEvent, options, inputsFormats,
 * outputFormats and modelInitializationMs. No file reads or sets its values.
 */
final class zznd {
}
