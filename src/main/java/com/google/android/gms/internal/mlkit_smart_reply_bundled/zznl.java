package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhk encodes, with the fields options, sessionId, sessionDurationMs,
 * callerAppId, numRetakes, pages and isSessionCanceled. No file reads or sets its values.
 */
final class zznl {
}
