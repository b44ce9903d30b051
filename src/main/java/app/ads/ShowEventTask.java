/*
 * Runnable for two app-open ad events, chosen by mode: mode 0 handles the ad appearing on screen
 * and any other mode handles a click. Each pushes a tracking event for the captured unit id
 * through the manager.
 */
package app.ads;

import android.util.Log;

import com.hk.draberex.ads.provider.record.AdsScreenRecorder;

import app.ads.placement.DefaultAdPlacement;

import java.util.LinkedList;

public final class ShowEventTask implements Runnable {
    public final OpenAdsManager manager;
    public final String adUnitId;
    public final int mode;

    public ShowEventTask(OpenAdsManager openAdsManager, String str, int i) {
        this.mode = i;
        this.manager = openAdsManager;
        this.adUnitId = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        OpenAdsManager openAdsManager = this.manager;
        String str = this.adUnitId;
        switch (i) {
            case 0:
                openAdsManager.getClass();
                AdsScreenRecorder.INSTANCE.onFullScreenAdsShown(DefaultAdPlacement.APP_OPEN);
                Log.d("OpenAdsManagerImpl", "onAdShowedFullScreenContent.");
                openAdsManager.trackAdEvent("ad_show", str, 0.0d, "");
                // Once the ad is on screen the held ad is released, so the next loadAd fetches a
                // fresh one instead of completing at once.
                openAdsManager.adHandle = null;
                return;
            default:
                openAdsManager.trackAdEvent("ad_click", str, 0.0d, "");
                return;
        }
    }
}
