/*
 * Reacts to interstitial lifecycle events for a BaseInterManager. The mode fixed at construction
 * picks the event: 0 for the ad being shown and any other value for a click. ShowDelayedTask
 * creates one instance of each for the full-screen callback.
 */
package ads.interstitial;

import com.hk.draberex.ads.provider.record.AdsScreenRecorder;

import app.ads.placement.DefaultAdPlacement;
import ads.AdManager;

public final class AdEventRunnable implements Runnable {

    public final int mode;
    public final BaseInterManager manager;
    public final String placement;

    public AdEventRunnable(BaseInterManager manager, String placement, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.placement = placement;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseInterManager inter = this.manager;
                inter.trackEvent("ad_show", placement, 0.0, "");
                // Dropping the handle marks the ad as spent, so loadAd's ad != null check no
                // longer blocks the next load. The new lastShowTime restarts the
                // isShowIntervalPassed gap.
                inter.ad = null;
                inter.lastShowTime = System.currentTimeMillis();
                AdsScreenRecorder.INSTANCE.onFullScreenAdsShown(DefaultAdPlacement.INTER);
                break;
            default:
                manager.trackEvent("ad_click", placement, 0.0, "");
                AdManager.getInstance().getAppOpenManager().onAdClicked();
                break;
        }
    }
}
