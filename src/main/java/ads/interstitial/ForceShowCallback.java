/*
 * Runs after an interstitial show attempt from InterLoadManagerImpl.showAdOnDemand. If the show
 * succeeded and the placement is listed for a native full screen afterwards, it hands the caller's
 * target to the native full manager. In every other case it completes the target directly.
 * Managers built with autoLoad then start the next interstitial load.
 */
package ads.interstitial;

import android.app.Activity;
import android.util.Log;

import com.hk.draberex.ads.provider.record.AdsScreenRecorder;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdRequestParams;
import ads.AdManager;
import ads.RemoteConfig;

public final class ForceShowCallback implements AdRequestParams {

    public final InterLoadManagerImpl manager;
    public final Activity activity;
    public final AdCallbackTarget callback;
    public final boolean nativeFallback;

    public ForceShowCallback(InterLoadManagerImpl manager, Activity activity, AdCallbackTarget callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
        // nativeFallback is fixed to false, so the reload below goes through loadIfAllowed.
        this.nativeFallback = false;
    }

    @Override
    public final void onResult(boolean result) {
        InterLoadManagerImpl loadManager = manager;
        boolean shouldChain = loadManager.shouldShowNativeFullAfter();
        AdCallbackTarget adCallback = callback;
        boolean reload = loadManager.autoLoad;

        // A failed show never chains the native ad, even for a listed placement.
        if (shouldChain && result) {
            // With the record check on, AdsScreenRecorder decides from the ratio (default 1.0) and
            // the placement whether the native full screen may appear. If it may not, the target
            // completes without it.
            if (RemoteConfig.getInstance().getBoolean("native_full_after_inter_ads_check_record_to_show")) {
                Log.d("InterLoadManagerImpl", "forceShowInter: check show native full");
                float ratio = RemoteConfig.getInstance().getFloat("ads_check_native_full_ratio", 1.0F);
                if (AdsScreenRecorder.INSTANCE.canShowAds(ratio, "native_full", loadManager.placement)) {
                    AdManager.getInstance().getNativeFullManager().loadFullscreen(
                            activity,
                            new ChainCallback(adCallback, 0),
                            reload);
                } else {
                    adCallback.onComplete();
                }
            } else {
                AdManager.getInstance().getNativeFullManager().loadFullscreen(
                        activity,
                        new ChainCallback(adCallback, 1),
                        reload);
            }
        } else {
            adCallback.onComplete();
        }

        // loadIfAllowed skips the reload while disableCounter is positive.
        if (reload) {
            if (nativeFallback) {
                loadManager.loadAd(null);
            } else {
                loadManager.loadIfAllowed(null);
            }
        }
    }
}
