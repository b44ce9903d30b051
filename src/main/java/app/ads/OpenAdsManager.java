/*
 * Manages a single app-open ad. setupLoader must run first, because loadAd uses the loader and
 * context it sets. loadAd starts a load only when no loaded ad is held and the configured interval
 * since the last show has passed. showAd shows the held ad behind a loading dialog, installs show,
 * dismiss, failure, click and paid-event handlers, then sets showing and lastShownTime before
 * calling show. The handlers reset adHandle and showing and dismiss the dialog.
 */
package app.ads;

import ads.RemoteConfig;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.ResponseInfo;
import com.hk.draberex.ads.provider.splash.BaseSplashActivity;
import com.hk.draberex.tracking.lib.data.EventFactory;

import app.ads.actions.NotifyAction;


import ads.interstitial.AdLoadCallback;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.LoadTogetherTask;
import kotlin.jvm.internal.Ref;
import app.startup.FullScreenCallback;
import app.startup.LoadingAdsDialog;



import app.ads.manager.OpenOrInterAdsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public final class OpenAdsManager implements OpenOrInterAdsManager {

    /**
     * True from the moment showAd hands over the ad until a handler resets it. While it is true,
     * showAd refuses to show again.
     */
    public boolean showing;
    /**
     * Wall-clock millis of the last show. Its initial 0 lets the first load pass the interval
     * check.
     */
    public long lastShownTime;
    public Context context;
    public AppOpenLoader loader;
    public AdHandle adHandle;
    public String placement;

    public OpenAdsManager() {
    }

    /**
     * Does nothing for a missing or already hidden dialog. Any exception from dismiss is logged
     * rather than thrown.
     */
    public static void dismissAdDialog(LoadingAdsDialog loadingAdsDialog) {
        if (loadingAdsDialog != null && loadingAdsDialog.isShowing()) {
            try {
                loadingAdsDialog.dismiss();
            } catch (Exception e) {
                Log.e("OpenAdsManagerImpl", "dismissAdDialog: e " + e);
            }
        }
    }

    @Override
    public final boolean isShowing() {
        return showing;
    }

    /**
     * Wraps the single id in an unmodifiable one-element list. A null id throws from
     * requireNonNull before the loader is replaced.
     */
    public final void setupLoader(Context context, String id, String configKey) {
        this.context = context;
        Object[] objArr = new Object[]{id};
        ArrayList arrayList = new ArrayList(1);
        Object obj = objArr[0];
        Objects.requireNonNull(obj);
        arrayList.add(obj);
        List unitIds = Collections.unmodifiableList(arrayList);
        loader = new AppOpenLoader(context, configKey, unitIds);
    }

    public final void trackAdEvent(String eventName, String unitId, double revenue, String currency) {
        EventFactory.newAdsEvent().place(placement).event(eventName).unitId(unitId).adCurrency(currency).adRevenue(revenue).type("openAd").push(context);
    }

    @Override
    public final void loadAd(AdCallbackTarget loadTogetherTask) {
        Log.d("OpenAdsManagerImpl", "load ads ");
        AdHandle adHandle2 = adHandle;
        // If a loaded ad is already held, there is nothing to load and the task completes at once.
        // On every path the argument is cast to LoadTogetherTask.
        if (adHandle2 != null && adHandle2.isLoaded()) {
            ((LoadTogetherTask) loadTogetherTask).onComplete();
            return;
        }

        // Minimum gap between a show and the next load, read under time_interval_app_open with
        // 30000 ms passed as the fallback.
        long interval = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_open");

        // Load again only once the configured interval since the last show has passed.
        if (Math.abs(System.currentTimeMillis() - lastShownTime) >= interval) {
            // For example, a last show at 100000 and a current time of 130000 give a gap of 30000,
            // which meets the default interval. Math.abs also counts a clock set backwards by its
            // distance.
            AppOpenLoader appOpenLoader = loader;
            appOpenLoader.placement = placement;
            appOpenLoader.load(new AdLoadCallback(this, (LoadTogetherTask) loadTogetherTask, 2));
            return;
        }

        // Inside the interval no load starts, but the task still completes so the caller is not
        // left waiting.
        Log.d("OpenAdsManagerImpl", "The app open ad smaller time open interval.");
        ((LoadTogetherTask) loadTogetherTask).onComplete();
    }

    @Override
    public final void showAd(BaseSplashActivity splashActivity, AdCallbackTarget adCallbackTarget) {
        Log.d("OpenAdsManagerImpl", "showOpenAds: " + adCallbackTarget);
        Context applicationContext = splashActivity.getApplicationContext();
        // While an ad is up, a second show is refused. The target, if there is one, still gets
        // NotifyAction(14), just as on the not-ready path.
        if (showing) {
            Log.d("OpenAdsManagerImpl", "The app open ad is already showing.");
            Optional.ofNullable(adCallbackTarget).ifPresent(new NotifyAction(14));
            return;
        }

        AdHandle adHandle2 = adHandle;
        if (adHandle2 != null && adHandle2.isLoaded()) {
            Log.d("OpenAdsManagerImpl", "Will show ad. " + adCallbackTarget);
            // The dialog goes up before the ad. A failure to show or style it is only logged, and
            // the ad show still goes ahead.
            Dialog loadingAdsDialog = new LoadingAdsDialog(splashActivity);

            try {
                loadingAdsDialog.show();
                DrawableUtils.applyDialogStyle(splashActivity, loadingAdsDialog);
            } catch (Exception e) {
                Log.e("OpenAdsManagerImpl", "showAdDialog: e " + e);
            }

            // Both FullScreenDismissTask and FailedShowListener receive this holder, so whichever
            // one runs can dismiss the same dialog.
            Ref.ObjectRef holder = new Ref.ObjectRef(); holder.element = loadingAdsDialog;
            AdHandle showingAd = adHandle;
            // The ad and unit id are captured now because ShowEventTask sets adHandle to null once
            // the ad appears.
            String adUnitId = showingAd.getAdUnitId();

            AdHandle callbackHandle = adHandle;
            FullScreenDismissTask dispatchRunnable = new FullScreenDismissTask(this, showingAd, adCallbackTarget, holder);

            FailedShowListener failedShowListener = new FailedShowListener(
                    this, showingAd, adCallbackTarget, adUnitId, holder
            );

            ShowEventTask showEventTask = new ShowEventTask(
                    this, adUnitId, 0
            );
            ShowEventTask clickEventTask = new ShowEventTask(this, adUnitId, 1);

            callbackHandle.setFullScreenContentCallback(
                    new FullScreenCallback(dispatchRunnable, failedShowListener, showEventTask, clickEventTask)
            );
            // Set before show so that a repeated showAd is refused. It also starts the reload
            // interval from this moment.
            showing = true;
            lastShownTime = System.currentTimeMillis();

            // An exception anywhere in this block only leaves the paid listener unset; the show
            // below still runs.
            try {
                // Kept when the response info or its adapter class name cannot be read, for
                // example when getResponseInfo returns null and the call throws.
                String mediationName = "Unknow";
                try {
                    mediationName = adHandle.getResponseInfo().getMediationAdapterClassName();
                } catch (Exception ignored) {
                }

                ResponseInfo responseInfo = adHandle.getResponseInfo();
                String adType = adHandle.getAdType();
                PaidEventListener listener = new PaidEventListener(
                        this, responseInfo, applicationContext, adUnitId, mediationName, adType, 0
                );
                adHandle.setOnPaidEventListener(listener);
            } catch (Exception ignored) {
            }

            adHandle.show(splashActivity);
        } else {
            Log.d("OpenAdsManagerImpl", "The app open ad is not ready yet.");
            Optional.ofNullable(adCallbackTarget).ifPresent(new NotifyAction(14));
        }
    }

    @Override
    public final void setPlacement(String placement) {
        this.placement = placement;
    }
}
