/*
 * Observer with two roles for ResumeAdsManager, chosen by kind. Kind 0 takes a newly loaded
 * AppOpenAd and stores it with its load time, clears loading and logs "ad_load_success". It then
 * notifies the pending load listener held in dialogRef and clears the ref. Any other kind handles
 * a show failure: it resets showing, logs "ad_show_failed" and dismisses the dialog held in
 * dialogRef.
 */
package app.ads;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;
import app.ads.actions.NotifyAction;

import java.util.Optional;

/**
 * Handles a loaded resume ad (0) or a resume ad that failed to show (1)
 */
public final class ResumeAdCallback implements Observer {

	public final int kind; // 0-1
	public final ResumeAdsManager manager;
	public final String adUnitId;
	public final Ref.ObjectRef dialogRef;

	public ResumeAdCallback(ResumeAdsManager manager, String adUnitId, Ref.ObjectRef dialogRef, int kind) {
		this.kind = kind;
		this.manager = manager;
		this.adUnitId = adUnitId;
		this.dialogRef = dialogRef;
	}

	@Override
	public void onChanged(Object args) {
		switch (kind) {
			case 0 -> {
				AppOpenAd ad = (AppOpenAd) args;
				ResumeAdsManager m = this.manager;
				m.appOpenAd = ad;
				m.loading = false;
				// loadedTime starts the four-hour freshness window that isAdAvailable checks.
				m.loadedTime = System.currentTimeMillis();
				Log.d("ResumeAdsManagerImpl", "onAdLoaded.");
				m.logLoad("ad_load_success", adUnitId);
				Ref.ObjectRef dialogRef = this.dialogRef;
				Optional.ofNullable((AdCallbackTarget) dialogRef.element).ifPresent(new NotifyAction(14));
				dialogRef.element = null;
			}
			default -> {
				AdError e = (AdError) args;
				ResumeAdsManager m = this.manager;
				// A failure whose message mentions the app not being in the foreground keeps the
				// ad for a later try; any other failure drops it so a new load can start.
				if (!e.getMessage().contains("app is not in foreground")) {
					m.appOpenAd = null;
				}
				m.showing = false;
				Log.d("ResumeAdsManagerImpl", "onAdFailedToShowFullScreenContent: " + e.getMessage());
				m.logLoad("ad_show_failed", adUnitId);
				Ref.ObjectRef dialogRef = this.dialogRef;
				Dialog dialog = (Dialog) dialogRef.element;
				DrawableUtils.dismissDialog(dialog);
				dialogRef.element = null;
			}
		}
	}
}
