/*
 * Interstitial manager for the splash flow. preload starts one load, and showAfterSplash shows the
 * result, with ChainCallback completing the caller's target whatever the outcome.
 */
package ads.interstitial;

import android.app.Activity;

import app.admanagers.InterShowManager;
import app.ads.InterstitialLoader;
import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.LoadTogetherTask;
import ads.RemoteConfig;

public final class InterSplashManager extends BaseInterManager implements InterShowManager {

    public InterSplashManager() {
    }

    @Override
    public final void showAfterSplash(Activity activity, AdCallbackTarget callback) {
        showAd(activity,
                new ChainCallback(callback, 2),
                !RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash"));
    }

    @Override
    public final void preload(AdCallbackTarget callback) {
        // The callback must be a LoadTogetherTask, because any other AdCallbackTarget fails the
        // cast. A skipped load completes it right away.
        if (context == null || !canLoadAd()) {
            ((LoadTogetherTask) callback).onComplete();
            return;
        }
        if (RemoteConfig.getInstance().getBoolean("hide_ad_inter_config")) {
            ((LoadTogetherTask) callback).onComplete();
            return;
        }
        // Follows the same load steps as InterLoadManagerImpl.loadAd, but AdLoadCallback mode 1
        // also completes the target when no ad arrives.
        lastLoadTime = System.currentTimeMillis();
        isLoading = true;
        InterstitialLoader loader = this.loader;
        loader.placement = this.placement;
        loader.loadInterstitial(new AdLoadCallback(this, (LoadTogetherTask) callback, 1));
    }
}
