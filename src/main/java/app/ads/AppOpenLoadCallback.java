/*
 * Load callback for the path that tries the app open ad first. Kind 0 stores a loaded handle and
 * completes, or on null passes the same caller to the interstitial loader in a kind 1 instance.
 * Kind 1 keeps any non-null handle, then clears loading and completes even when both loads
 * returned null.
 */
package app.ads;

import app.ads.tasks.AdCallbackTarget;

/**
 * Load result of the app open ad, falls back to the interstitial
 */
public final class AppOpenLoadCallback implements LoadCallback {

	public final int kind; // 0-1
	public final OpenAdsManager2 manager;
	public final AdCallbackTarget callback;

	public AppOpenLoadCallback(OpenAdsManager2 manager, AdCallbackTarget callback, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.callback = callback;
	}

	@Override
	public void onLoaded(AdHandle ad) {
		switch (kind) {
			case 0 -> {
				OpenAdsManager2 m = this.manager;
				AdCallbackTarget cb = this.callback;
				if (ad == null) {
					// Copying placement tags the fallback request the same way as the first
					// attempt.
					m.interstitialLoader.placement = m.placement;
					m.interstitialLoader.loadInterstitial(new AppOpenLoadCallback(m, cb, 1));
				} else {
					m.ad = ad;
					m.loading = false;
					cb.onComplete();
				}
			}
			default -> {
				OpenAdsManager2 m = this.manager;
				if (ad != null) {
					m.ad = ad;
				}
				m.loading = false;
				this.callback.onComplete();
			}
		}
	}
}
