package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhd encodes, with the fields modelType, isSuccessful and modelName. It holds
 * none of their values, as no file sets or reads them.
 */
final class zznf {
}
