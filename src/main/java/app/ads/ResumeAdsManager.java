/*
 * Keeps one app open ad to show when the app returns to the foreground. Activity callbacks track
 * currentActivity, skipping excluded classes, and onActivityResumed preloads unless remote flags
 * turn that off. onAppForeground passes a series of gates, then either shows a ready ad or, in
 * splash mode, shows a loading dialog and races a load against a delay. Loading walks a list of
 * unit ids by index, and showing attaches full screen handlers that share one dialog ref. The
 * callbacks read and change loading, showing, appOpenAd, loadedTime and lastShowTime directly.
 */
package app.ads;

import ads.RemoteConfig;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hk.draberex.ads.admob.common.AdsExtensionKt;
import com.hk.draberex.ads.provider.record.AdsScreenRecorder;
import com.hk.draberex.tracking.lib.data.EventFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.manager.ResumeAdsContract;
import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;
import logging.AppLogger;
import app.ads.actions.NotifyAction;
import app.res2.LayoutRes;
import ads.AdManager;
import app.startup.AdLoadListener;
import app.startup.FullScreenCallback;
import app.startup.LoadingAdsDialog;
import revenue.AdRevenueTracker;

/**
 * Resumes app open ad when users move the app to the foreground.
 */
public final class ResumeAdsManager implements ResumeAdsContract {

	/**
	 * Local unit ids; init replaces them with exactly one id.
	 */
	public final ArrayList<String> unitIds = new ArrayList<>();
	/**
	 * Fully qualified class names of activities that are never stored as currentActivity and never
	 * trigger a preload.
	 */
	public final HashSet<String> excludedActivities = new HashSet<>();

	public String placement;
	public Context context;

	public Activity currentActivity;
	public AppOpenAd appOpenAd = null;
	public boolean loading = false;
	public boolean showing = false;
	/**
	 * Set by skipNextResume and consumed by the next onAppForeground, which then returns without
	 * showing.
	 */
	public boolean skipNextForeground;
	public long loadedTime = 0;
	public long lastShowTime = 0;

	@Override
	public boolean isAdShowing() {
		return showing;
	}

	/**
	 * With local ids enabled the local list is returned as it is; otherwise remote config is asked
	 * for this placement's list, with the local list passed along.
	 */
	public List<String> getUnitIds() {
		boolean useLocal = AdManager.getInstance().getUseLocalAdIds();
		List<String> ids = unitIds;
		return !useLocal ? AdsExtensionKt.loadList(RemoteConfig.getInstance(), placement, ids) : ids;
	}

	/**
	 * Sets the context that event pushes and loads use, and resets the id list to the given single
	 * id.
	 */
	public void init(Context context, String id, String p) {
		this.context = context;
		unitIds.clear();
		unitIds.add(id);
		placement = p;
	}

	/**
	 * An ad stays usable for 4 * 3600 * 1000 = 14400000 ms after loading; e.g. one loaded 5 h ago
	 * is 18000000 ms old, which is not below the limit, so it counts as unavailable.
	 */
	public boolean isAdAvailable() {
		return appOpenAd != null && (System.currentTimeMillis() - loadedTime) < 4L * 3600L * 1000L;
	}

	/**
	 * Load List OpenAds
	 */
	public void loadAd(Context context, List<String> ids, int index, AdCallbackTarget onLoadListener) {
		AppLogger.log("ResumeAdsManagerImpl", "loadAd: start");
		// An index past the end, including index 0 on an empty list, notifies the listener and
		// stops, so a caller waiting on it still hears back.
		if (index >= ids.size()) {
			AppLogger.log("ResumeAdsManagerImpl", "loadAd: out index");
			Optional.ofNullable(onLoadListener).ifPresent(new NotifyAction(14));
			return;
		}
		// A still-fresh ad or a running load also notify the listener right away instead of
		// starting another request.
		if (isAdAvailable()) {
			AppLogger.log("ResumeAdsManagerImpl", "loadAd: already loaded");
			Optional.ofNullable(onLoadListener).ifPresent(new NotifyAction(14));
			return;
		}
		if (loading) {
			AppLogger.log("ResumeAdsManagerImpl", "loadAd: already loading");
			Optional.ofNullable(onLoadListener).ifPresent(new NotifyAction(14));
			return;
		}
		// loading is raised before the async request, so repeated calls are refused until a load
		// callback clears it.
		loading = true;
		AdRequest request = new AdRequest.Builder().build();
		String unitId = ids.get(index);
		logLoad("ad_start_load", unitId);
		// The listener is wrapped in a ref shared by both load outcomes; the success observer
		// notifies it and then nulls the ref.
		Ref.ObjectRef dialogRef = new Ref.ObjectRef(); dialogRef.element = onLoadListener;
		// Requests a portrait app open ad; both load handlers are bound to this unit id, and the
		// second one also receives the id list, the listener ref and the index.
		AppOpenAd.load(context, unitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
				new AdLoadListener(new ResumeAdCallback(this, unitId, dialogRef, 0), new AdShowTask(19, this, unitId, context, new Object[]{ids, dialogRef}, index)));
	}

	public void logLoad(String kebab, String unitId) {
		logAdEvent(kebab, unitId, 0, "");
	}

	/**
	 * Every resume event uses the fixed place "resume" and type "openAd", whatever the placement
	 * field holds.
	 */
	public void logAdEvent(String event, String adUnitId, double revenue, String currency) {
		EventFactory.newAdsEvent()
				.place("resume")
				.event(event)
				.unitId(adUnitId)
				.adCurrency(currency)
				.adRevenue(revenue)
				.type("openAd")
				.push(context);
	}

	/**
	 * Check ready then show
	 */
	public void showAd(Activity activity, boolean shouldLoadAds, Dialog loadingDialog) {
		// Three gates come first, in this order: already showing, no fresh ad, interval not yet
		// passed. Each one hands any supplied dialog to a NotifyAction and returns.
		Context context = activity.getApplicationContext();
		if (showing) {
			Log.d("ResumeAdsManagerImpl", "The app open ad is already showing.");
			Optional.ofNullable(loadingDialog).ifPresent(new NotifyAction(15));
			return;
		}
		if (!isAdAvailable()) {
			Log.d("ResumeAdsManagerImpl", "The app open ad is not ready yet.");
			// A load starts here only when there is no fresh ad, the caller allows it and
			// disable_ads_resume is off; the show itself is not retried afterwards.
			if (!RemoteConfig.getInstance().getBoolean("disable_ads_resume") && shouldLoadAds) {
				trackSplashResume("start_load_from_show", false);
				loadAd(context, getUnitIds(), 0, null);
			}
			Optional.ofNullable(loadingDialog).ifPresent(new NotifyAction(15));
			return;
		}
		if (!isLoadIntervalPassed()) {
			Log.d("ResumeAdsManagerImpl", "The app open ad smaller time open interval.");
			Optional.ofNullable(loadingDialog).ifPresent(new NotifyAction(15));
			return;
		}

		Ref.ObjectRef dialogBridge = new Ref.ObjectRef(); dialogBridge.element = loadingDialog;
		// Without a caller dialog, a LoadingAdsDialog is created here; if creating or showing it
		// throws, the ref stays null and the ad is shown without one.
		if (loadingDialog == null) {
			Log.d("ResumeAdsManagerImpl", "Will show ad.");
			LoadingAdsDialog localDialog = null;
			try {
				LoadingAdsDialog dialog = new LoadingAdsDialog(activity);
				dialog.setCancelable(false);
				dialog.show();
				DrawableUtils.applyDialogStyle(activity, dialog);
				localDialog = dialog;
			} catch (Exception e) {
				Log.e("ResumeAdsManagerImpl", "showAdIfAvailable: ", e);
			}
			dialogBridge.element = localDialog;
		}
		Ref.ObjectRef activityRef = new Ref.ObjectRef(); activityRef.element = activity;
		String adUnitId = appOpenAd.getAdUnitId();
		AppOpenAd ad = appOpenAd;
		// The four handlers share dialogBridge, so whichever runs can dismiss the dialog and clear
		// it for the others.
		AdShowTask onDismiss = new AdShowTask(10, this, shouldLoadAds, context, dialogBridge, 0);
		ResumeAdCallback onShowError = new ResumeAdCallback(this, adUnitId, dialogBridge, 1);
		AdShowTask onShowSuccess = new AdShowTask(11, this, dialogBridge, adUnitId, shouldLoadAds, 0);
		AdShowTask onClicked = new AdShowTask(17, this, adUnitId);
		ad.setFullScreenContentCallback(new FullScreenCallback(onDismiss, onShowError, onShowSuccess, onClicked));
		// Marking showing and lastShowTime before the delayed show makes the showing gate and
		// isLoadIntervalPassed refuse another show during the interval.
		showing = true;
		lastShowTime = System.currentTimeMillis();
		try {
			AppOpenAd target2 = appOpenAd;
			String mediationName2 = "Unknow";
			try {
				mediationName2 = target2.getResponseInfo().getMediationAdapterClassName();
			} catch (Exception ignored) {
			}
			ResponseInfo responseInfo2 = appOpenAd.getResponseInfo();
			String adapterName = mediationName2;
			// Each paid event is reported twice, to AdRevenueTracker with type "app_open" and
			// place "resume" and through logAdEvent, both times using the micros value.
			appOpenAd.setOnPaidEventListener(adValue -> {
				AdRevenueTracker.logAdValue(adValue, responseInfo2);
				AdRevenueTracker.trackRevenue(context, adValue.getValueMicros(), adValue.getPrecisionType(), adUnitId, adapterName, "app_open", "resume");
				logAdEvent("ad_paid", adUnitId, adValue.getValueMicros(), adValue.getCurrencyCode());
			});
		} catch (Exception ignored) {
		}
		// The real show runs 200 ms later through an AdShowTask holding the activity ref; the
		// no-argument Handler binds to the calling thread's looper.
		new Handler().postDelayed(new AdShowTask(18, this, activityRef), 200L);
	}


	/**
	 * Does nothing unless track_splash_resume is on; action_type is "splash" or "normal", and
	 * failures are only logged.
	 */
	public void trackSplashResume(String kebab, boolean isSplash) {
		if (!RemoteConfig.getInstance().getBoolean("track_splash_resume")) {
			return;
		}
		try {
			Bundle bundle = new Bundle();
			bundle.putString("action_type", isSplash ? "splash" : "normal");
			bundle.putString("action_name", kebab);
			FirebaseAnalytics.getInstance(context).logEvent("track_splash_resume", bundle);
			if (AppLogger.isDebug()) {
				Log.d("ResumeAdsManagerImpl", "trackSplashResume: " + bundle);
			}
		} catch (Exception ex) {
			Log.w("ResumeAdsManagerImpl", "trackSplashResumeDialog: ", ex);
		}
	}

	@Override
	public void onActivityPaused() {
		// Dropping the activity on pause and stop makes onAppForeground return early until
		// onActivityStarted sets it again.
		currentActivity = null;
	}

	@Override
	public void onActivityStopped() {
		currentActivity = null;
	}

	@Override
	public void onAppForeground() {
		Log.d("ResumeAdsManagerImpl", "onMoveToForeground: ");
		// A pending skip is consumed here, so one foreground event is ignored no matter how many
		// times skipNextResume was called before it.
		if (skipNextForeground) {
			skipNextForeground = false;
			return;
		}
		if (currentActivity == null) {
			return;
		}
		AdManager adManager = AdManager.getInstance();
		// Ads go ahead only while ad removal has not been bought.
		boolean ok = !adManager.isAdsRemoved();
		if (!ok) {
			return;
		}
		if (skipNextForeground) {
			return;
		}
		// The process lifecycle must be at least STARTED; otherwise nothing is shown.
		if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			return;
		}
		if (excludedActivities.contains(currentActivity.getClass().getName())) {
			return;
		}
		// When either flag is on, AdsScreenRecorder decides; otherwise showing is allowed.
		boolean forceEnable = RemoteConfig.getInstance().getBoolean("resume_ads_check_record_to_show")
				|| RemoteConfig.getInstance().getBoolean("auto_ads_force_enable");
		boolean canShouldResumeShow = true;
		if (forceEnable) {
			canShouldResumeShow = AdsScreenRecorder.INSTANCE.canShowAds(1.0F, "resume", "resume");
		}
		if (!canShouldResumeShow) {
			return;
		}
		boolean useSplash = RemoteConfig.getInstance().getBoolean("use_splash_resume");
		// Splash mode puts up a loading dialog and can wait for a load; the other path shows only
		// a fresh ad and otherwise starts a load through showAd.
		if (useSplash) {
			Activity activity = currentActivity;
			Log.d("ResumeAdsManagerImpl", "loadAndShowResumeAds: ");
			trackSplashResume("start_load", true);
			Context context = activity.getApplicationContext();
			if (showing) {
				Log.d("ResumeAdsManagerImpl", "The app open ad is already showing.");
			} else if (!isLoadIntervalPassed()) {
				Log.d("ResumeAdsManagerImpl", "The app open ad smaller time open interval.");
			} else {
				Dialog loadingDialog = null;
				try {
					// Uses the layout set through setLoadingDialogLayout; if building or showing
					// the dialog throws, loadingDialog stays null.
					LoadingDialog dialog = new LoadingDialog(activity, loadingDialogLayout);
					dialog.setCancelable(false);
					dialog.show();
					DrawableUtils.applyDialogStyle(activity, dialog);
					loadingDialog = dialog;
				} catch (Exception e) {
					Log.e("ResumeAdsManagerImpl", "showAdIfAvailable: ", e);
				}
				// A fresh ad is shown at once, reusing this dialog so showAd does not create its
				// own.
				if (isAdAvailable()) {
					trackSplashResume("start_show_available", true);
					showAd(activity, false, loadingDialog);
				} else {
					Ref.ObjectRef activityRef = new Ref.ObjectRef(); activityRef.element = activity;
					Ref.ObjectRef dialogBridge = new Ref.ObjectRef(); dialogBridge.element = loadingDialog;
					Handler handler = new Handler();
					// started settles the race between the show posted after
					// splash_resume_delay_time_interval ms and the load listener;
					// ResumeShowDelayCallback checks it, sets it and clears pending handler
					// messages.
					AtomicBoolean started = new AtomicBoolean(false);
					long delay = RemoteConfig.getInstance().getLong(10000L, "splash_resume_delay_time_interval");
					AdShowTask delayedShow = new AdShowTask(14, this, started, activityRef, dialogBridge, 0);
					handler.postDelayed(delayedShow, delay);
					loadAd(context, getUnitIds(), 0, new ResumeShowDelayCallback(this, started, handler, activityRef, dialogBridge));
				}
			}
		} else {
			trackSplashResume("start_show", false);
			showAd(currentActivity, true, null);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Preloading on resume is skipped for excluded activities, when resume ads are disabled
		// and in splash mode, so in those cases only onActivityStarted sets currentActivity.
		if (excludedActivities.contains(activity.getClass().getName())) {
			return;
		}
		if (RemoteConfig.getInstance().getBoolean("disable_ads_resume")
				|| RemoteConfig.getInstance().getBoolean("use_splash_resume")) {
			return;
		}
		currentActivity = activity;
		loadAd(context, getUnitIds(), 0, null);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if (excludedActivities.contains(activity.getClass().getName())) {
			return;
		}
		currentActivity = activity;
	}

	/**
	 * Layout used for the splash-mode LoadingDialog.
	 */
	public int loadingDialogLayout = LayoutRes.dialog_max_loading_ads;

	/**
	 * Config layout hien thi
	 */
	@Override
	public void setLoadingDialogLayout(int layout) {
		loadingDialogLayout = layout;
	}

	/**
	 * E.g. with a 30000 ms interval and a last show 45000 ms ago, 45000 >= 30000, so showing is
	 * allowed; the initial lastShowTime of 0 passes with any ordinary clock.
	 */
	public boolean isLoadIntervalPassed() {
		long interval = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_resume");
		return Math.abs(System.currentTimeMillis() - lastShowTime) >= interval;
	}

	/**
	 * set flag
	 */
	@Override
	public void skipNextResume() {
		skipNextForeground = true;
	}
}
