package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlm encodes, with the fields pipelineNamespace, name, clientLibraryName,
 * clientLibraryVersion, minClientLibraryVersion, maxClientLibraryVersion and sourceProduct. It
 * holds none of their values, as no file sets or reads them.
 */
final class zzsq {
}
