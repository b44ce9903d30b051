/*
 * Load callback for the interstitial-first path of OpenAdsManager2. Kind 0 takes the interstitial
 * result; on null it asks the app open loader, passing a kind 1 instance with the same start time
 * and caller. Kind 1 keeps a non-null handle and, when check_load_time_ads is on, reports how long
 * the chain took. Each branch that ends the chain clears the manager's loading flag, which loadAd
 * uses to refuse overlapping loads, and then completes the caller.
 */
package app.ads;

import ads.RemoteConfig;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.ads.tasks.AdCallbackTarget;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.hk.draberex.tracking.lib.common.EventConfig;

/**
 * Load result of the interstitial, falls back to the app open ad
 */
public final class InterOrOpenLoadCallback implements LoadCallback {

	public final int kind; // 0-1
	public final OpenAdsManager2 manager;
	public final long startTime;
	public final AdCallbackTarget callback;

	public InterOrOpenLoadCallback(OpenAdsManager2 manager, long startTime, AdCallbackTarget callback, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.startTime = startTime;
		this.callback = callback;
	}

	@Override
	public void onLoaded(AdHandle ad) {
		switch (kind) {
			case 0 -> {
				OpenAdsManager2 m = this.manager;
				Log.d("OpenOrInterAdsManager", "load: loaded inter " + ad);
				AdCallbackTarget cb = this.callback;
				if (ad == null) {
					m.appOpenLoader.placement = m.placement;
					m.appOpenLoader.load(new InterOrOpenLoadCallback(m, this.startTime, cb, 1));
				} else {
					m.ad = ad;
					m.loading = false;
					cb.onComplete();
				}
			}
			default -> {
				OpenAdsManager2 m = this.manager;
				Log.d("OpenOrInterAdsManager", "load: loaded open " + ad);
				if (ad != null) {
					m.ad = ad;
				}
				if (RemoteConfig.getInstance().getBoolean("check_load_time_ads")) {
					// startTime was stamped in loadAd before the interstitial request, so this
					// covers both attempts; e.g. 4700 ms elapsed is sent as "4" because of integer
					// division by 1000.
					long loadTime = System.currentTimeMillis() - this.startTime;
					Context context = m.context;
					// Reporting sits in a try block so an analytics failure cannot skip the flag
					// reset and completion below.
					try {
						Bundle bundle = new Bundle();
						bundle.putString("ad_type", "app_open");
						bundle.putString("ad_time", String.valueOf(loadTime / 1000L));
						FirebaseAnalytics.getInstance(context).logEvent("ad_load_time", bundle);
						EventConfig.getInstance().customPush(context, "ad_load_time", bundle);
					} catch (Exception ignored) {
					}
				}
				m.loading = false;
				this.callback.onComplete();
			}
		}
	}
}
