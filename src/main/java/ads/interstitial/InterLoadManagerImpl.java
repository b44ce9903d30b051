/*
 * Interstitial manager for in-app placements. It can replace an interstitial with a native
 * full-screen ad, chain one after it, or skip a set number of shows. The no-arg constructor builds
 * an auto-reloading manager that may replace, and the int constructor builds a counter-driven one
 * that never replaces or auto-reloads. init must run before any load. setPlacement picks the
 * screen, and showAdOrSkip and showAdOnDemand then choose between a skip, a native replacement and
 * a normal show, with ShowResultCallback or ForceShowCallback handling what follows.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.admanagers.InterLoadManager;
import app.ads.InterstitialLoader;
import app.ads.tasks.AdCallbackTarget;
import ads.AdManager;
import ads.RemoteConfig;
import logging.AppLogger;

public final class InterLoadManagerImpl extends BaseInterManager implements InterLoadManager {
  public final boolean replaceAllowed;
  public final boolean counterAllowed;
  public final boolean autoLoad;
  /**
   * A positive value skips that many showAdOrSkip calls and blocks loadIfAllowed. The -1 set by
   * disableInterOnce is not positive, so it skips nothing.
   */
  public int disableCounter = 0;
  /**
   * Both lists hold placement names. They start empty and updateConfig replaces them only when the
   * remote string is non-empty.
   */
  public List nativeFullAfterPlacements = new ArrayList<>();
  public List nativeFullReplacePlacements = new ArrayList<>();

  public InterLoadManagerImpl() {
    autoLoad = true;
    counterAllowed = false;
    replaceAllowed = true;
  }

  /**
   * The argument is never read; only the flag values differ from the no-arg constructor.
   */
  public InterLoadManagerImpl(int ignoredUnused) {
    autoLoad = false;
    counterAllowed = true;
    replaceAllowed = false;
  }

  @Override
  public final void init(Context context, String adUnitId, String cacheKey) {
    super.init(context, adUnitId, cacheKey);
    updateConfig();
  }

  public final void logReplaceEvent(String paramValue) {
    if (!RemoteConfig.getInstance().getBoolean("track_native_full_replace_inter")) return;
    try {
      Bundle bundle = new Bundle();
      bundle.putString("action_name", paramValue);
      FirebaseAnalytics.getInstance(context)
          .logEvent("track_native_full_replace_inter", bundle);
    } catch (Exception e) {
      Log.w("InterLoadManagerImpl", "logReplaceNativeFull: ", e);
    }
  }

  @Override
  public final void showAdOnDemand(Activity activity, AdCallbackTarget callback) {
    AppLogger.log("InterLoadManagerImpl", "forceShowInter: ");
    // In the replace path this flag goes to ShowResultCallback, which can then call
    // disableInterOnce. In the normal path it becomes showAd's third argument.
    boolean disableOnComplete =
        counterAllowed || RemoteConfig.getInstance().getBoolean("enable_counter_disable_inter_from_inter_load");
    if (shouldReplaceWithNativeFull()) {
      // The native full controller keeps one time stamp, read through getLastLoadTime.
      long lastNativeShow = AdManager.getInstance().getNativeFullManager().getLastLoadTime();
      long interval = RemoteConfig.getInstance().getLong(15000L, "time_interval_app_inter");
      long delta = Math.abs(System.currentTimeMillis() - lastNativeShow);
      // A replacement must respect both the interstitial gap and the same gap measured from the
      // native controller's time stamp. With the default 15000 ms, a native stamp 9000 ms old
      // gives delta 9000 < 15000, so the call completes after logging invalid_time.
      if (!isShowIntervalPassed() || showing || delta < interval) {
        logReplaceEvent("invalid_time");
        callback.onComplete();
        return;
      }
      logReplaceEvent("start_show");
      AdManager.getInstance().getNativeFullManager().showFullscreen(
          activity,
          new ShowResultCallback(this, disableOnComplete, callback),
          autoLoad,
          true);
    } else {
      showAd(activity,
          new ForceShowCallback(this, activity, callback),
          disableOnComplete);
    }
  }

  @Override
  public final void showAdOrSkip(Activity activity, AdCallbackTarget callback) {
    AppLogger.log("InterLoadManagerImpl", "showInter: disable one time " + disableCounter);
    // Each skipped call completes at once and decrements the counter, and reaching 0 triggers the
    // next interstitial load. With the default counter of 2, two calls are skipped and the second
    // one starts the load.
    if (disableCounter > 0) {
      callback.onComplete();
      disableCounter -= 1;
      if (disableCounter == 0) {
        loadIfAllowed(null);
      }
    } else {
      showAdOnDemand(activity, callback);
    }
  }

  public final boolean shouldShowNativeFullAfter() {
    Log.d("InterLoadManagerImpl",
        "showNativeFullAfter: " + this.placement + " " + nativeFullAfterPlacements);
    // An empty placement never matches, so an unset placement never gets a chained native ad.
    if (!TextUtils.isEmpty(this.placement)
        && nativeFullAfterPlacements.contains(this.placement)) {
      return true;
    }
    return false;
  }

  public final boolean shouldReplaceWithNativeFull() {
    // Counter managers never replace. Otherwise a replacement needs the global config flag or a
    // listed placement.
    if (!replaceAllowed || TextUtils.isEmpty(this.placement)) return false;
    boolean globalReplace = replaceAllowed
        && RemoteConfig.getInstance().getBoolean("inter_replace_all_by_native_full");
    return globalReplace || nativeFullReplacePlacements.contains(this.placement);
  }

  @Override
  public final void loadIfAllowed(AdCallbackTarget callback) {
    if (disableCounter > 0) {
      if (callback != null) {
        callback.onComplete();
      }
    } else {
      loadAd(callback);
    }
  }

  @Override
  public final void loadAd(AdCallbackTarget callback) {
    // The gates run in order: the global hide flag, then disable_inter_in_app (checked only when
    // replaceAllowed is true), then global replacement, which loads the native ad instead, then
    // the context, interval and already-loaded checks. Each early exit still completes a non-null
    // callback.
    if (RemoteConfig.getInstance().getBoolean("hide_ad_inter_config")) {
      if (callback != null) callback.onComplete();
      return;
    }
    boolean canLoadInter = !replaceAllowed
        || !RemoteConfig.getInstance().getBoolean("disable_inter_in_app");
    if (!canLoadInter) {
      if (callback != null) callback.onComplete();
      return;
    }
    if (replaceAllowed && RemoteConfig.getInstance().getBoolean("inter_replace_all_by_native_full")) {
      AdManager.getInstance().getNativeFullManager().load(callback == null ? new EmptyCallback() : callback);
      return;
    }
    if (context == null || !canLoadAd() || ad != null) {
      if (callback != null) callback.onComplete();
      return;
    }
    Log.d("InterLoadManagerImpl", "loadInter: ");
    // lastLoadTime and isLoading are set before the request so canLoadAd refuses overlapping
    // loads. AdLoadCallback mode 0 later stores ad and clears isLoading.
    lastLoadTime = System.currentTimeMillis();
    isLoading = true;
    InterstitialLoader loader = this.loader;
    // The loader takes the current placement for this request.
    loader.placement = this.placement;
    loader.loadInterstitial(new AdLoadCallback(this, callback, 0));
  }

  @Override
  public final void updateConfig() {
    try {
      String raw = RemoteConfig.getInstance().getString("native_full_replace_inter_screens").trim();
      if (!raw.isEmpty()) {
        // Spaces are removed and the string is split on commas, so " a, b" becomes [a, b].
        // Arrays.asList returns a fixed-size list.
        nativeFullReplacePlacements =
            Arrays.asList(raw.replace(" ", "").split(","));
      }
      Log.d("InterLoadManagerImpl", "updateConfig: replace " + nativeFullReplacePlacements);
    } catch (Exception e) {
      Log.w("InterLoadManagerImpl", "updateConfig: ", e);
    }

    try {
      String raw2 = RemoteConfig.getInstance().getString("native_full_after_inter_screens").trim();
      if (!raw2.isEmpty()) {
        nativeFullAfterPlacements =
            Arrays.asList(raw2.replace(" ", "").split(","));
      }
      Log.d("InterLoadManagerImpl", "updateConfig: " + nativeFullAfterPlacements);
    } catch (Exception e) {
      Log.w("InterLoadManagerImpl", "updateConfig: ", e);
    }
  }

  @Override
  public final void disableInterOnce() {
    boolean large = RemoteConfig.getInstance().getBoolean("auto_ads_force_enable");
    AppLogger.log("InterLoadManagerImpl", "disableInterShowOneTime: " + large);
    // auto_ads_force_enable sets -1, which showAdOrSkip and loadIfAllowed treat as no skipping.
    // Otherwise the remote counter (default 2) is narrowed from long to int.
    disableCounter = large ? -1
        : (int) RemoteConfig.getInstance().getLong(2L, "counter_disable_inter_show");
  }

  @Override
  public final void clearAd() {
    ad = null;
  }

  @Override
  public final void setPlacement(String placement) {
    this.placement = placement;
    // The native full manager gets the same placement. If this placement can chain or replace with
    // a native full screen, that ad is preloaded.
    AdManager.getInstance().getNativeFullManager().setPlacement(placement);
    if (shouldShowNativeFullAfter() || shouldReplaceWithNativeFull()) {
      AdManager.getInstance().getNativeFullManager().load(new EmptyCallback());
    }
  }
}
