package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzik encodes, with the fields name, version, source, uri, hash, modelType,
 * size, hasLabelMap and isManifestModel. It holds none of their values, as no file sets or reads
 * them.
 */
final class zzom {
}
