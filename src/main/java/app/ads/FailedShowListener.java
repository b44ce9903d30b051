/*
 * Observer for a failed app-open show. It detaches the ad's full-screen callback and writes
 * straight into the manager: adHandle becomes null and showing becomes false, so later loadAd and
 * showAd calls are no longer blocked. It then notifies the optional target, records
 * ad_show_failed, and dismisses the loading dialog kept in the holder it shares with the manager's
 * other handlers.
 */
package app.ads;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;

import app.ads.actions.NotifyAction;

import app.ads.tasks.AdCallbackTarget;
import kotlin.jvm.internal.Ref;
import app.startup.FullScreenCallback;
import app.startup.LoadingAdsDialog;

import java.util.Optional;

public final class FailedShowListener implements Observer {

    public final OpenAdsManager manager;
    public final AdHandle adHandle;
    public final AdCallbackTarget callback;
    public final String adUnitId;
    public final Ref.ObjectRef holder;

    public FailedShowListener(OpenAdsManager openAdsManager, AdHandle adHandle, AdCallbackTarget adCallbackTarget, String str, Ref.ObjectRef cryptoBridge) {
        manager = openAdsManager;
        this.adHandle = adHandle;
        callback = adCallbackTarget;
        adUnitId = str;
        holder = cryptoBridge;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be an AdError; it is cast here and not read again.
        AdError adError = (AdError) obj;
        OpenAdsManager openAdsManager = manager;
        openAdsManager.getClass();
        AdHandle adHandle2 = adHandle;
        AdCallbackTarget adCallbackTarget = callback;
        String str = adUnitId;
        adHandle2.setFullScreenContentCallback((FullScreenCallback) null);
        openAdsManager.adHandle = null;
        openAdsManager.showing = false;
        Log.d("OpenAdsManagerImpl", "onAdFailedToShowFullScreenContent: ");
        Optional.ofNullable(adCallbackTarget).ifPresent(new NotifyAction(14));
        openAdsManager.trackAdEvent("ad_show_failed", str, 0.0d, "");
        Ref.ObjectRef cryptoBridge = holder;
        OpenAdsManager.dismissAdDialog((LoadingAdsDialog) cryptoBridge.element);
        // Clearing the shared element means any later dismiss through the same holder sees null
        // and leaves the dialog alone.
        cryptoBridge.element = null;
    }
}
