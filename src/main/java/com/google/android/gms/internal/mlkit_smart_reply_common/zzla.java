package com.google.android.gms.internal.mlkit_smart_reply_common;

/**
 * A log record that zzgp encodes, with the fields languageOption, isUsingLegacyApi and sdkVersion.
 * No file reads or sets its values.
 */
final class zzla {
}
