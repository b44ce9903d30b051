/*
 * Manages a single full screen ad handle that can come from an interstitial loader or an app open
 * loader. loadAd checks the stored handle, a minimum interval since the last show and the loading
 * flag. It then may start a two-step load chain whose callbacks write back into ad and loading.
 * showAd attaches dismiss, failure, shown and click handlers plus a paid-event listener to the
 * handle, marks showing, and shows the ad at once or after the handle's timeout. The callbacks
 * keep this manager and change its public fields directly.
 */
package app.ads;

import ads.RemoteConfig;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.ResponseInfo;
import com.hk.draberex.ads.provider.splash.BaseSplashActivity;
import com.hk.draberex.tracking.lib.data.EventFactory;

import app.ads.manager.OpenAdsAble;
import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;
import app.ads.actions.NotifyAction;
import app.startup.FullScreenCallback;
import app.startup.LoadingAdsDialog;

import java.util.Optional;

/**
 * Loads and shows an interstitial or app open ad
 */
public final class OpenAdsManager2 implements OpenAdsAble {

	/**
	 * Both loaders must be set before loadAd runs; it dereferences whichever one the remote flag
	 * selects.
	 */
	public AppOpenLoader appOpenLoader;
	public InterstitialLoader interstitialLoader;
	/**
	 * Current handle: set by the load callbacks, cleared by the shown event or by the show-failure
	 * listener.
	 */
	public AdHandle ad;

	/**
	 * True from the start of a load chain until its last callback runs; while true, loadAd
	 * completes without loading.
	 */
	public boolean loading;
	public boolean showing;
	/**
	 * Wall-clock millis of the last showAd that reached the show step; loadAd refuses to load
	 * within the remote interval after it.
	 */
	public long lastShowTime;
	/**
	 * Copied into the loader before each load and attached to every logged event.
	 */
	public String placement;
	public Context context;

	/**
	 * Kiem tra dang show
	 */
	@Override
	public boolean isAdShowing() {
		return showing;
	}

	/**
	 * Set placement
	 */
	@Override
	public void setPlacement(String placement) {
		this.placement = placement;
	}

	/**
	 * call log
	 */
	public void logAdEvent(String event, String type, String adUnitId, double revenue, String currency) {
		// Each event carries the current placement and is pushed with the stored context, so both
		// should be set before any event is logged.
		EventFactory.newAdsEvent()
				.place(placement)
				.event(event)
				.unitId(adUnitId)
				.adRevenue(revenue)
				.adCurrency(currency)
				.type(type)
				.push(context);
	}

	/**
	 * Load tu interstitial hoac appopen
	 */
	@Override
	public void loadAd(AdCallbackTarget onLoadListener) {
		Log.d("OpenOrInterAdsManager", "load ads ");
		// A ready handle ends the method at once, so the interval and loading checks below apply
		// only when a new load would be needed.
		if (ad != null && ad.isLoaded()) {
			onLoadListener.onComplete();
			return;
		}
		// E.g. with an interval of 30000 ms and a show 10000 ms ago, 10000 < 30000, so the
		// listener completes without loading; abs also turns a last show time in the future into a
		// distance.
		long interval = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_open");
		if (Math.abs(System.currentTimeMillis() - lastShowTime) < interval) {
			Log.d("OpenOrInterAdsManager", "The app open ad smaller time open interval.");
			onLoadListener.onComplete();
		} else {
			// An overlapping request completes immediately instead of waiting for the running
			// chain.
			if (loading) {
				onLoadListener.onComplete();
			} else {
				loading = true;
				// Only the interstitial-first callback uses this timestamp, for the load-time
				// report after its fallback.
				long startTime = System.currentTimeMillis();
				boolean isLoadOpenAdsFirst = RemoteConfig.getInstance().getBoolean("load_open_splash_first");
				// The remote flag picks which ad type is tried first; each callback falls back to
				// the other type when it gets a null result.
				if (isLoadOpenAdsFirst) {
					appOpenLoader.placement = placement;
					appOpenLoader.load(new AppOpenLoadCallback(this, onLoadListener, 0));
				} else {
					interstitialLoader.placement = placement;
					interstitialLoader.loadInterstitial(
							new InterOrOpenLoadCallback(this, startTime, onLoadListener, 0));
				}
			}
		}
	}


	/*
	 * Dismisses the loading dialog if it is showing
	 */
	public static void dismissDialog(LoadingAdsDialog dialog) {
		// Null or hidden dialogs are ignored and dismiss errors are only logged, so callers can
		// call this without checks.
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (Exception e) {
				Log.e("OpenOrInterAdsManager", "dismissAdDialog: e " + e);
			}
		}
	}

	/**
	 * Create show ads
	 */
	@Override
	public void showAd(BaseSplashActivity activity, AdCallbackTarget onShowAdCompleteListener) {
		Log.d("OpenOrInterAdsManager", "showOpenAds: " + onShowAdCompleteListener);
		// The activity is held in a ref so the delayed show task can receive it and the direct
		// path can drop it after showing.
		Ref.ObjectRef activityContext = new Ref.ObjectRef(); activityContext.element = activity;
		// If the process is not at least RESUMED, the caller is notified right away and nothing is
		// shown.
		if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
			Optional.ofNullable(onShowAdCompleteListener).ifPresent(new NotifyAction(14));
		} else {
			Context context = ((Activity) activityContext.element).getApplicationContext();
			if (showing) {
				Log.d("OpenOrInterAdsManager", "The app open ad is already showing.");
				Optional.ofNullable(onShowAdCompleteListener).ifPresent(new NotifyAction(14));
			} else {
				AdHandle c = ad;
				// A missing or not yet loaded handle also notifies the caller immediately.
				if (c == null || !c.isLoaded()) {
					Log.d("OpenOrInterAdsManager", "The app open ad is not ready yet.");
					Optional.ofNullable(onShowAdCompleteListener).ifPresent(new NotifyAction(14));
				} else {
					Log.d("OpenOrInterAdsManager", "Will show ad. " + onShowAdCompleteListener);
					Activity act = (Activity) activityContext.element;
					// The loading dialog goes up before the ad. A failure to show or style it is
					// only logged, and the same dialog is shared through dialogRef with the
					// dismiss and failure handlers.
					Dialog loadingDialog = new LoadingAdsDialog(act);
					try {
						loadingDialog.show();
						DrawableUtils.applyDialogStyle(act, loadingDialog);
					} catch (Exception e) {
						Log.e("OpenOrInterAdsManager", "showAdDialog: e " + e);
					}
					Ref.ObjectRef dialogRef = new Ref.ObjectRef(); dialogRef.element = loadingDialog;
					AdHandle target = ad;
					String adType = target.getAdType();
					String adUnitId = ad.getAdUnitId();
					AdHandle callbackTarget = ad;
					// Type, unit id and dialog ref are captured now, before the shown or failure
					// handler clears the manager's ad.
					FullScreenDismissTask onDismiss = new FullScreenDismissTask(this, target, onShowAdCompleteListener, dialogRef);
					AdShowFailListener onShowError = new AdShowFailListener(this, target, onShowAdCompleteListener, adType, adUnitId, dialogRef);
					AdEventTask onShowSuccess = new AdEventTask(this, adType, adUnitId, 0);
					AdEventTask onClicked = new AdEventTask(this, adType, adUnitId, 1);
					callbackTarget.setFullScreenContentCallback(
							new FullScreenCallback(onDismiss, onShowError, onShowSuccess, onClicked));
					// Setting showing and lastShowTime before the actual show makes a second
					// showAd, or a loadAd inside the interval, back off in the meantime.
					showing = true;
					lastShowTime = System.currentTimeMillis();
					try {
						AdHandle current = ad;
						// The default adapter name stays in place when the response info or its
						// adapter name can't be read.
						String mediationName2 = "Unknow";
						try {
							mediationName2 = current.getResponseInfo().getMediationAdapterClassName();
						} catch (Exception ignored) {
						}
						// The paid-event listener is attached only to a handle that is still
						// loaded; any error here is ignored so the show still goes ahead.
						if (ad.isLoaded()) {
							ResponseInfo ri = ad.getResponseInfo();
							ad.setOnPaidEventListener(new PaidEventListener(this, ri, context, adUnitId, mediationName2, adType, 1));
						}
					} catch (Exception ignored) {
					}
					// A positive timeout posts an AdShowTask with the activity ref to the main
					// looper after that many milliseconds; otherwise the ad is shown now and the
					// ref is cleared.
					long timeout = ad.getTimeout();
					if (timeout > 0) {
						AdHandle target2 = ad;
						Looper mainLooper = Looper.getMainLooper();
						new Handler(mainLooper).postDelayed(
								new AdShowTask(16, this, activityContext),
								target2.getTimeout());
					} else {
						ad.show((Activity) activityContext.element);
						activityContext.element = null;
					}
				}
			}
		}
	}

}
