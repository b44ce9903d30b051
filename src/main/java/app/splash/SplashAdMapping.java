/*
 * Builds, once at class load, an array indexed by SplashAdditionalAd ordinal. NATIVE_SMALL maps to
 * 1, NATIVE_MEDIUM to 2 and NATIVE_LARGE to 3, and any other constant's slot stays 0.
 */
package app.splash;

import com.hk.draberex.ads.provider.splash.SplashAdditionalAd;

// Maps SplashAdditionalAd constants to switch case indices.
public abstract class SplashAdMapping {
    public static final int[] $SwitchMap$com$hk$base$ads$provider$splash$SplashAdditionalAd;

    static {
        int[] indices = new int[SplashAdditionalAd.values().length];
        try {
            indices[SplashAdditionalAd.NATIVE_SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SplashAdditionalAd.NATIVE_MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[SplashAdditionalAd.NATIVE_LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$hk$base$ads$provider$splash$SplashAdditionalAd = indices;
    }
}
