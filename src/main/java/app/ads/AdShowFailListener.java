/*
 * Observer that undoes a show attempt on OpenAdsManager2 after a show failure. It detaches the
 * content callback from the handle and clears the manager's ad and showing flag, so later loadAd
 * and showAd calls start over. It then notifies the caller's callback if there is one, logs
 * "ad_show_failed" and dismisses the loading dialog held in dialogRef.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;

import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;
import app.ads.actions.NotifyAction;
import app.startup.LoadingAdsDialog;

import java.util.Optional;

/**
 * Handles a full screen ad that failed to show
 */
public final class AdShowFailListener implements Observer {

	public final OpenAdsManager2 manager;
	public final AdHandle ad;
	public final AdCallbackTarget callback;
	public final String adType;
	public final String adUnitId;
	public final Ref.ObjectRef dialogRef;

	public AdShowFailListener(OpenAdsManager2 manager, AdHandle ad, AdCallbackTarget callback, String adType, String adUnitId, Ref.ObjectRef dialogRef) {
		this.manager = manager;
		this.ad = ad;
		this.callback = callback;
		this.adType = adType;
		this.adUnitId = adUnitId;
		this.dialogRef = dialogRef;
	}

	@Override
	public void onChanged(Object args) {
		// The cast assumes the observed value is an AdError; the error itself is not read further.
		AdError e = (AdError) args;
		OpenAdsManager2 m = this.manager;
		ad.setFullScreenContentCallback(null);
		m.ad = null;
		// Clearing showing is what lets the next showAd get past its already-showing check.
		m.showing = false;
		Log.d("OpenOrInterAdsManager", "onAdFailedToShowFullScreenContent: ");
		Optional.ofNullable(callback).ifPresent(new NotifyAction(14));
		m.logAdEvent("ad_show_failed", adType, adUnitId, 0, "");
		Ref.ObjectRef dialogRef = this.dialogRef;
		LoadingAdsDialog dialog = (LoadingAdsDialog) dialogRef.element;
		OpenAdsManager2.dismissDialog(dialog);
		// Nulling the shared element drops the dialog for the dismiss task as well, since it was
		// built with the same dialogRef.
		dialogRef.element = null;
	}
}
