package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * A log record that zzhk encodes, with the fields options, sessionId, sessionDurationMs,
 * callerAppId, numRetakes, pages and isSessionCanceled. It holds none of their values, as no file
 * sets or reads them.
 */
final class zznl {
}
