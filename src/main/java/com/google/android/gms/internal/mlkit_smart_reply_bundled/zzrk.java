package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzli encodes, with the fields languageOption, isUsingLegacyApi and sdkVersion.
 * It holds none of their values, as no file sets or reads them.
 */
final class zzrk {
}
