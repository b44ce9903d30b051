/*
 * Four ways to present a native ad slot when its load fails.
 */
package com.hk.draberex.ads.provider.nativead;

public enum FailedNativeType {
    GONE,
    INVISIBLE,
    NO_SHIMMER,
    SHOW_CROSS
}
