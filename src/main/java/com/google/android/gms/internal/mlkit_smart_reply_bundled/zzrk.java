package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzli encodes, with the fields languageOption, isUsingLegacyApi and sdkVersion.
 * No file reads or sets its values.
 */
final class zzrk {
}
