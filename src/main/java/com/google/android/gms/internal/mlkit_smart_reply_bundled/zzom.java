package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzik encodes, with the fields name, version, source, uri, hash, modelType,
 * size, hasLabelMap and isManifestModel. No file reads or sets its values.
 */
final class zzom {
}
