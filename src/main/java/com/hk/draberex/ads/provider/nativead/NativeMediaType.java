/*
 * Media orientations a native ad may use: any, portrait, landscape or none.
 */
package com.hk.draberex.ads.provider.nativead;

public enum NativeMediaType {
    ALL,
    PORTRAIT,
    LANDSCAPE,
    NONE
}
