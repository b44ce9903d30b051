package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhd encodes, with the fields modelType, isSuccessful and modelName. No file
 * reads or sets its values.
 */
final class zznf {
}
