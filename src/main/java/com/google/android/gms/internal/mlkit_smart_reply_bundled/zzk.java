package com.google.android.gms.internal.mlkit_smart_reply_bundled;

/**
 * The base of the package's collection builders, such as zzj.
 */
abstract class zzk {
}
