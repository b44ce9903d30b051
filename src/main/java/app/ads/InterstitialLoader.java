/*
 * Loads an interstitial ad with the same walk over unit ids. loadInterstitial picks the local or
 * remote-config list and starts at index 0, and each loadAt call pushes an ad_start_load event of
 * type interstitial before calling InterstitialAd.load. A mode-0 DeferredRunnable, held for the
 * failure task, moves the walk to the next index. An exhausted list ends with null passed to the
 * callback.
 */
package app.ads;

import ads.RemoteConfig;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.hk.draberex.tracking.lib.data.EventFactory;
import com.hk.draberex.ads.admob.common.AdsExtensionKt;

import ads.AdManager;

import kotlin.jvm.internal.Ref;
import app.startup.LoadListener;

import java.util.List;

public final class InterstitialLoader {
    public final List unitIds;
    public final Context context;
    public String placement = "";
    public final String configKey;

    public InterstitialLoader(Context context, String configKey, List unitIds) {
        this.context = context;
        this.unitIds = unitIds;
        this.configKey = configKey;
    }

    public final void loadAt(int i, List list, LoadCallback loadCallback) {
        List list2 = list;
        LoadCallback loadCallback2 = loadCallback;
        // This branch is reached on an exhausted or empty list. Null tells the callback that no
        // unit produced an ad.
        if (i >= list.size()) {
            loadCallback.onLoaded((AdHandle) null);
            return;
        }
        String str = (String) list2.get(i);
        trackEvent("ad_start_load", str);
        // Mode 0 makes run() call this loader's loadAt with i + 1. For example, index 1 of three
        // ids moves on to index 2, and index 2 moves past the end, which yields null.
        final DeferredRunnable deferredRunnable = new DeferredRunnable(this, i, list, loadCallback, 0);
        Ref.ObjectRef cryptoBridge = new Ref.ObjectRef(); cryptoBridge.element = deferredRunnable;
        Ref.ObjectRef cryptoBridge2 = new Ref.ObjectRef(); cryptoBridge2.element = loadCallback2;
        AdRequest adRequest = new AdRequest.Builder().build();
        AdLoadCallback adLoadCallback = new AdLoadCallback(this, str, cryptoBridge2, 0);
        LoadFailedTask dispatchRunnable3 = new LoadFailedTask(this, str, cryptoBridge);
        // Success is routed to the mode-0 AdLoadCallback holding the caller's callback. Failure
        // goes to LoadFailedTask, which holds the retry runnable.
        LoadListener loadListener = new LoadListener();
        loadListener.onLoaded = adLoadCallback;
        loadListener.onFailed = dispatchRunnable3;
        InterstitialAd.load(this.context, str, adRequest, loadListener);
    }

    public final void loadInterstitial(LoadCallback loadCallback) {
        AdManager instance = AdManager.getInstance();
        List unitIds = instance.getUseLocalAdIds() ? this.unitIds : AdsExtensionKt.loadList(RemoteConfig.getInstance(), this.configKey, this.unitIds);
        loadAt(0, unitIds, loadCallback);
    }

    public final void trackEvent(String str, String str2) {
        EventFactory.newAdsEvent().place(this.placement).event(str).unitId(str2).type("interstitial").push(this.context);
    }
}
