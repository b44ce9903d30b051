package app.privacy;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

import app.ads.tasks.AdCallbackTarget;

/**
 * Gathers the user's ad consent on the splash screen before the first ad request.
 */
public interface ConsentManager {

    /** True when ads may be requested under the consent gathered so far. */
    boolean canRequestAds();

    /**
     * Updates the consent state (showing the consent form when one is required); the callback is
     * told once it is over, whatever the outcome, or when it takes too long.
     */
    void gatherConsent(BaseSplashActivity activity, AdCallbackTarget callback);
}
