package app.ads;

import android.util.Log;

import java.util.Optional;

import ads.AdManager;
import ads.RemoteConfig;
import app.ads.actions.NotifyAction;
import app.ads.tasks.AdCallbackTarget;
import app.startup.LoadingAdsDialog;
import kotlin.jvm.internal.Ref;

/**
 * Runs when the splash app-open ad (OpenAdsManager) or the splash interstitial / app-open ad
 * (OpenAdsManager2) is closed: detaches the callback, frees the manager for the next ad, tells the
 * lifecycle tracker (unless the first inter after splash is enabled), completes the caller and
 * dismisses the loading dialog.
 */
public final class FullScreenDismissTask implements Runnable {
    public final Object manager;
    public final AdHandle ad;
    public final AdCallbackTarget callback;
    public final Ref.ObjectRef dialogRef;

    public FullScreenDismissTask(Object manager, AdHandle ad, AdCallbackTarget callback, Ref.ObjectRef dialogRef) {
        this.manager = manager;
        this.ad = ad;
        this.callback = callback;
        this.dialogRef = dialogRef;
    }

    @Override
    public void run() {
        ad.setFullScreenContentCallback(null);
        if (manager instanceof OpenAdsManager) {
            OpenAdsManager m = (OpenAdsManager) manager;
            m.adHandle = null;
            m.showing = false;
            Log.d("OpenAdsManagerImpl", "onAdDismissedFullScreenContent. " + callback);
        } else {
            OpenAdsManager2 m = (OpenAdsManager2) manager;
            m.ad = null;
            m.showing = false;
            Log.d("OpenOrInterAdsManager", "onAdDismissedFullScreenContent. " + callback);
        }
        if (!RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
            AdManager.getInstance().getController().onAdDismissed();
        }
        Optional.ofNullable(callback).ifPresent(new NotifyAction(14));
        OpenAdsManager2.dismissDialog((LoadingAdsDialog) dialogRef.element);
        dialogRef.element = null;
    }
}
