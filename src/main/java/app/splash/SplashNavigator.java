/*
 * Moves a splash activity on when an ad step completes. Mode 0 calls launchApp, and every other
 * mode calls launchStartPage. The activity and mode are fixed at construction.
 */
package app.splash;

import app.ads.tasks.AdCallbackTarget;

import com.hk.draberex.ads.provider.splash.BaseSplashActivity;

public final class SplashNavigator implements AdCallbackTarget {
    public final int mode;
    public final BaseSplashActivity activity;

    public SplashNavigator(BaseSplashActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        BaseSplashActivity baseSplashActivity = this.activity;
        // Only 0 is special-cased. Any other value, including negatives, falls through to
        // launchStartPage.
        switch (this.mode) {
            case 0: {
                SplashActivityCompanion companion = BaseSplashActivity.Companion;
                baseSplashActivity.launchApp();
                return;
            }
            default:
        }
        SplashActivityCompanion companion = BaseSplashActivity.Companion;
        baseSplashActivity.launchStartPage();
    }
}
