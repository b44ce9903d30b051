package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhj encodes, with the fields screenName, sessionId, timestampMs, options,
 * elementName, isAutoCaptureMode, pageIndex, appliedToAllPages, errorCode, callerAppId and
 * cleanUpStrokeSize. No file reads or sets its values.
 */
final class zznk {
}
