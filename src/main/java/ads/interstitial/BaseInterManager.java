/*
 * Holds the state and show logic shared by interstitial managers. init must run first, because it
 * stores the context and builds the loader around a single ad unit. Subclasses set isLoading and
 * lastLoadTime when they start a load, and AdLoadCallback fills ad. showAd checks the interval,
 * the showing flag and the foreground state, then puts up a loading dialog and passes control to
 * ShowDelayedTask after 800 ms. That task and its callbacks later reset showing and ad.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hk.draberex.tracking.lib.data.EventFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.ads.AdHandle;
import app.ads.InterstitialLoader;
import app.ads.tasks.AdRequestParams;
import ads.RemoteConfig;
import kotlin.jvm.internal.Ref;
import app.startup.LoadingAdsDialog;
import app.ads.DrawableUtils;

public abstract class BaseInterManager {

  public Context context;
  public List adList;
  public boolean showing;
  public long lastShowTime, lastLoadTime;
  public boolean isLoading;
  public AdHandle ad;
  public InterstitialLoader loader;
  public String placement = "";

  public final boolean isShowing() {
    return showing;
  }

  /**
   * Refuses while a load is in flight, and otherwise requires the remote gap (default 3000 ms)
   * since lastLoadTime. Math.abs also counts a clock moved backwards as elapsed time: a
   * lastLoadTime 10000 ms ahead of now gives 10000 >= 3000.
   */
  public final boolean canLoadAd() {
    if (isLoading) return false;
    long limit = RemoteConfig.getInstance().getLong(3000L, "time_interval_app_inter_load");
    return Math.abs(System.currentTimeMillis() - lastLoadTime) >= limit;
  }

  public final boolean isShowIntervalPassed() {
    long interval = RemoteConfig.getInstance().getLong(15000L, "time_interval_app_inter");
    return Math.abs(System.currentTimeMillis() - lastShowTime) >= interval;
  }

  public void init(Context context, String adUnitId, String cacheKey) {
    this.context = context;
    ArrayList list = new ArrayList<>(1);
    // A null unit id throws NullPointerException here, before the list is built. The list is then
    // wrapped read-only.
    Objects.requireNonNull(adUnitId);
    list.add(adUnitId);
    adList = Collections.unmodifiableList(list);
    loader = new InterstitialLoader(this.context, cacheKey, adList);
  }

  public final void trackEvent(String eventName, String adUnitId, double revenue, String currencyCode) {
    EventFactory.newAdsEvent()
        .place(placement)
        .event(eventName)
        .type("interstitial")
        .unitId(adUnitId)
        .adRevenue(revenue)
        .adCurrency(currencyCode)
        .push(context);
  }

  public final void showAd(Activity activity, AdRequestParams callback, boolean isHighFloorEnabled) {
    boolean intervalPassed = isShowIntervalPassed();
    // The app process, not only this activity, has to be in the foreground
    boolean isActive = ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
        .isAtLeast(Lifecycle.State.STARTED);

    Log.d("BaseInterManager", "showAd: " + showing + " " + isLoading + " " + (ad != null) + " " + isActive + " " + intervalPassed);

    // Each failed gate reports false at once and leaves showing untouched.
    if (!intervalPassed || showing || !isActive) {
      callback.onResult(false);
      return;
    }

    // A show goes ahead when an ad is ready or a load is still running. The 800 ms delay gives
    // that load time to finish before ShowDelayedTask checks ad.
    if (isLoading || ad != null) {
      Dialog adsDialog = null;
      try {
        adsDialog = new LoadingAdsDialog(activity);
        adsDialog.setCancelable(false);
        // If the dialog cannot be shown, the request ends with false before showing is set. If
        // building the dialog throws, the outer catch logs it and the show continues with no
        // dialog.
        try {
          adsDialog.show();
          DrawableUtils.applyDialogStyle(activity, adsDialog);
        } catch (Exception e) {
          callback.onResult(false);
          return;
        }
      } catch (Exception e2) {
        Log.e("BaseInterManager", "showAd: ", e2);
        adsDialog = null;
      }
      // showing is set before posting, so a second showAd call during the delay is refused.
      showing = true;
      // The holders let ShowDelayedTask and its callbacks empty the dialog and activity references
      // once they are used.
      Ref.ObjectRef dialogHolder = new Ref.ObjectRef(); dialogHolder.element = adsDialog;
      Ref.ObjectRef activityHolder = new Ref.ObjectRef(); activityHolder.element = activity;
      new Handler().postDelayed(
          new ShowDelayedTask(this, dialogHolder, isHighFloorEnabled, callback, activityHolder),
          800L);
      return;
    }
    // Neither a loaded ad nor a running load, so there is nothing to show.
    callback.onResult(false);
  }

  public void setPlacement(String placement) {
    this.placement = placement;
  }
}
