package app.admanagers;

import android.app.Activity;

import app.ads.tasks.AdCallbackTarget;

/**
 * In-app interstitial: loads ahead and shows between screens, possibly replaced by a native full
 * ad.
 */
public interface InterLoadManager {
    void showAdOnDemand(Activity activity, AdCallbackTarget callback);

    void showAdOrSkip(Activity activity, AdCallbackTarget callback);

    void loadIfAllowed(AdCallbackTarget callback);

    void loadAd(AdCallbackTarget callback);

    void updateConfig();

    void disableInterOnce();

    void clearAd();

    void setPlacement(String placement);

    /** Loads an ad now, unless one is held or loading (same as loadAd). */
    default void forceLoad(AdCallbackTarget callback) {
        loadAd(callback);
    }

    /** Loads an ad ahead of use while interstitials are not switched off (same as loadIfAllowed). */
    default void preload(AdCallbackTarget callback) {
        loadIfAllowed(callback);
    }

    /** A screen came to the front: it becomes the placement of the next interstitial. */
    default void onScreenResume(String screen) {
        setPlacement(screen);
    }
}
