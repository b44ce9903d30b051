/*
 * Loads an app-open ad by trying ad unit ids in order. load chooses either the local ids or a list
 * that AdsExtensionKt.loadList builds from remote config, then starts at index 0. loadAt requests
 * the id at that index and gives LoadFailedTask a mode-1 DeferredRunnable; when run, it calls
 * loadAt with the next index. Running past the last id hands null to the callback.
 */
package app.ads;

import ads.RemoteConfig;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.hk.draberex.tracking.lib.data.EventFactory;
import com.hk.draberex.ads.admob.common.AdsExtensionKt;

import ads.AdManager;

import kotlin.jvm.internal.Ref;
import app.startup.AdLoadListener;

import java.util.List;

public final class AppOpenLoader {

    public final List unitIds;
    public final Context context;
    /**
     * OpenAdsManager copies its placement here before each load. It stays empty until set and tags
     * every tracking event.
     */
    public String placement = "";
    public final String configKey;

    public AppOpenLoader(Context context, String configKey, List unitIds) {
        this.context = context;
        this.unitIds = unitIds;
        this.configKey = configKey;
    }

    public final void loadAt(int i, List list, LoadCallback loadCallback) {
        // Covers both running past the last id and an empty list at index 0. The callback gets
        // null and no request is made.
        if (i >= list.size()) {
            loadCallback.onLoaded(null);
            return;
        }
        String str = (String) list.get(i);
        trackEvent("ad_start_load", str);
        // For example, with ids [a, b, c] and a failure at index 0, running this calls loadAt(1,
        // ...), which tries b.
        Ref.ObjectRef retryBridge = new Ref.ObjectRef(); retryBridge.element = new DeferredRunnable(this, i, list, loadCallback, 1);
        Ref.ObjectRef cryptoBridge2 = new Ref.ObjectRef(); cryptoBridge2.element = loadCallback;
        AdRequest build = new AdRequest.Builder().build();
        AdLoadCallback adLoadCallback = new AdLoadCallback(this, str, cryptoBridge2, 1);
        LoadFailedTask dispatchRunnable3 = new LoadFailedTask(this, str, retryBridge);
        AdLoadListener adLoadListener = new AdLoadListener(adLoadCallback, dispatchRunnable3);
        AppOpenAd.load(this.context, str, build, 1, adLoadListener);
    }

    public final void load(LoadCallback loadCallback) {
        AdManager instance = AdManager.getInstance();
        List loadList = instance.getUseLocalAdIds() ? this.unitIds : AdsExtensionKt.loadList(RemoteConfig.getInstance(), this.configKey, this.unitIds);
        loadAt(0, loadList, loadCallback);
    }

    public final void trackEvent(String str, String str2) {
        EventFactory.newAdsEvent().place(this.placement).event(str).unitId(str2).type("openAd").push(this.context);
    }
}
