package app.ads.manager;

import app.ads.tasks.AdCallbackTarget;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

/**
 * Splash ad that is either an interstitial or an app-open ad, whichever loads.
 */
public interface OpenAdsAble {
    boolean isAdShowing();

    void setPlacement(String placement);

    void loadAd(AdCallbackTarget callback);

    void showAd(BaseSplashActivity activity, AdCallbackTarget callback);
}
