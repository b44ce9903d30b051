/*
 * Extra ad shown alongside the splash. Each constant carries an int value from 0 to 4 and a native
 * flag, which is true for the three NATIVE_ constants.
 */
package com.hk.draberex.ads.provider.splash;

public enum SplashAdditionalAd {

    NONE(0, false),
    BANNER(1, false),
    NATIVE_SMALL(2, true),

    NATIVE_MEDIUM(3, true),
    NATIVE_LARGE(4, true);

    private final int value;

    private final boolean isNative;

    SplashAdditionalAd(int value, boolean isNative) {
        this.value = value;
        this.isNative = isNative;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean isNative() {
        return this.isNative;
    }
}
