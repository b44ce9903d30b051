package app.ads;

import android.util.Log;

import kotlin.jvm.internal.Ref;

/**
 * Runs when one unit id of an InterstitialLoader or AppOpenLoader had no fill: records
 * "ad_load_failed" for it, then runs the held retry (which tries the next unit id) once and clears
 * it.
 */
public final class LoadFailedTask implements Runnable {
    public final Object loader;
    public final String adUnitId;
    public final Ref.ObjectRef retry;

    public LoadFailedTask(Object loader, String adUnitId, Ref.ObjectRef retry) {
        this.loader = loader;
        this.adUnitId = adUnitId;
        this.retry = retry;
    }

    @Override
    public void run() {
        if (loader instanceof InterstitialLoader) {
            Log.d("InterFloorsAdLoader", "loadAd: load failed");
            ((InterstitialLoader) loader).trackEvent("ad_load_failed", adUnitId);
        } else {
            ((AppOpenLoader) loader).trackEvent("ad_load_failed", adUnitId);
        }
        Runnable next = (Runnable) retry.element;
        retry.element = null;
        if (next != null) {
            next.run();
        }
    }
}
