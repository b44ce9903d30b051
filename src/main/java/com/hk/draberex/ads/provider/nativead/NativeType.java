/*
 * Native ad layout kinds. Three of the constants are marked @Deprecated.
 */
package com.hk.draberex.ads.provider.nativead;

public enum NativeType {
    MEDIUM,
    MEDIUM_NO_MEDIA,
    LARGE,
    SMALL,
    @Deprecated
    MEDIUM_FULL_CLICK,
    @Deprecated
    SMALL_FULL_CLICK,
    LARGE_AUTO_LAYOUT,
    @Deprecated
    CLASSIC_AUTO_LAYOUT,
    LARGE_NEW,
    FULL_SCREEN,
    COLLAPSIBLE
}
