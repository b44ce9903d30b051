/*
 * Load-result callback shared by three owners, chosen by mode: 0 stores the ad into an
 * InterLoadManagerImpl, 1 into an InterSplashManager, and any other value into an OpenAdsManager.
 * Each branch clears the owner's loading flag where it has one and then signals the callback
 * target.
 */
package ads.interstitial;

import android.util.Log;

import app.ads.AdHandle;
import app.ads.LoadCallback;
import app.ads.OpenAdsManager;
import app.ads.tasks.AdCallbackTarget;

public final class AdLoadCallback implements LoadCallback {

    public final int mode;
    public final Object target;
    public final AdCallbackTarget callback;

    public AdLoadCallback(Object target, AdCallbackTarget callback, int mode) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(AdHandle ad) {
        switch (mode) {
            case 0:
                InterLoadManagerImpl manager = (InterLoadManagerImpl) target;
                manager.ad = ad;
                // Clearing isLoading lets canLoadAd accept the next load once the interval allows
                // it.
                manager.isLoading = false;
                AdCallbackTarget adCallback = callback;
                // Only mode 0 checks for a null target, because loadAd and loadIfAllowed pass null
                // callbacks through.
                if (adCallback != null) {
                    adCallback.onComplete();
                    break;
                }
                break;
            case 1:
                InterSplashManager inter = (InterSplashManager) target;
                AdCallbackTarget callbackTarget = callback;
                // A null ad still ends loading and completes the callback, so the splash flow goes
                // on without an ad.
                if (ad != null) {
                    inter.isLoading = false;
                    inter.ad = ad;
                    callbackTarget.onComplete();
                    break;
                } else {
                    inter.isLoading = false;
                    callbackTarget.onComplete();
                    break;
                }
            default:
                ((OpenAdsManager) target).adHandle = ad;
                Log.d("OpenAdsManagerImpl", "onAdLoaded. " + ad);
                callback.onComplete();
                break;
        }
    }
}
