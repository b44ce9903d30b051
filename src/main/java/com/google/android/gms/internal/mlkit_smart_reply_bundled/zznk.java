package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhj encodes, with the fields screenName, sessionId, timestampMs, options,
 * elementName, isAutoCaptureMode, pageIndex, appliedToAllPages, errorCode, callerAppId and
 * cleanUpStrokeSize. It holds none of their values, as no file sets or reads them.
 */
final class zznk {
}
