/*
 * Runs one ad-event step for OpenAdsManager2, chosen by kind. Kind 0 records a full screen show
 * with placement INTER when the manager's current ad has type "interstitial" and APP_OPEN
 * otherwise, logs "ad_show" and clears the manager's ad; any other kind logs "ad_click".
 */
package app.ads;

import android.util.Log;

import app.ads.placement.DefaultAdPlacement;

import com.hk.draberex.ads.provider.record.AdsScreenRecorder;

/**
 * Logs the shown (0) or clicked (1) event of a full screen ad
 */
public final class AdEventTask implements Runnable {

	public final int kind; // 0-1
	public final OpenAdsManager2 manager;
	public final String adType;
	public final String adUnitId;

	public AdEventTask(OpenAdsManager2 manager, String adType, String adUnitId, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.adType = adType;
		this.adUnitId = adUnitId;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0 -> {
				OpenAdsManager2 m = this.manager;
				AdsScreenRecorder.INSTANCE.onFullScreenAdsShown(
						"interstitial".equals(m.ad.getAdType())
								? DefaultAdPlacement.INTER : DefaultAdPlacement.APP_OPEN);
				Log.d("OpenOrInterAdsManager", "onAdShowedFullScreenContent.");
				m.logAdEvent("ad_show", this.adType, adUnitId, 0, "");
				// Once the ad is cleared, the manager's next loadAd no longer finds a loaded
				// handle to return early on.
				m.ad = null;
			}
			default -> manager.logAdEvent("ad_click", this.adType, adUnitId, 0, "");
		}
	}
}
