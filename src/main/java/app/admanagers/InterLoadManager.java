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
}
