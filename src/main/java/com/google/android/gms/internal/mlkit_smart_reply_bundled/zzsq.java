package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzlm encodes, with the fields pipelineNamespace, name, clientLibraryName,
 * clientLibraryVersion, minClientLibraryVersion, maxClientLibraryVersion and sourceProduct. No
 * file reads or sets its values.
 */
final class zzsq {
}
