/*
 * Contract for the splash ad: callers load it ahead, show it on the splash activity and can check
 * isShowing meanwhile.
 */
package app.ads.manager;

import app.ads.tasks.AdCallbackTarget;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

/**
 * App-open ad shown on the splash screen.
 */
public interface OpenOrInterAdsManager {
    boolean isShowing();

    void loadAd(AdCallbackTarget callback);

    void showAd(BaseSplashActivity activity, AdCallbackTarget callback);

    void setPlacement(String placement);
}
