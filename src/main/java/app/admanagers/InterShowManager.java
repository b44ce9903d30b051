package app.admanagers;

import android.app.Activity;

import app.ads.tasks.AdCallbackTarget;

/**
 * Interstitial shown once, right after the splash screen.
 */
public interface InterShowManager {
    void showAfterSplash(Activity activity, AdCallbackTarget callback);

    void preload(AdCallbackTarget callback);
}
