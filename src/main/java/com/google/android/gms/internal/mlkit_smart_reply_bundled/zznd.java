package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhb encodes, with the fields inferenceCommonLogEvent, options, inputsFormats,
 * outputFormats and modelInitializationMs. It holds none of their values, as no file sets or reads
 * them.
 */
final class zznd {
}
