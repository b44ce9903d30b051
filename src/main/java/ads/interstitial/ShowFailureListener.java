package ads.interstitial;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.h0_2;

import com.google.android.gms.ads.AdError;

import app.ads.tasks.AdRequestParams;
import app.crypto2.CryptoBridge;
import app.ui.DrawableUtils;

/**
 * Handles a failed show. Dropping ad means a new one must be loaded. Clearing showing lets showAd
 * run again. The caller gets false and the loading dialog is closed.
 */
public final class ShowFailureListener implements h0_2 {

    public final BaseInterManager manager;
    public final String placement;
    public final AdRequestParams callback;
    public final CryptoBridge holder;

    public ShowFailureListener(BaseInterManager manager,
                        String placement,
                        AdRequestParams callback,
                        CryptoBridge holder) {
        this.manager = manager;
        this.placement = placement;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void a(Object obj) {
        AdError e = (AdError) obj;
        Log.d("BaseInterManager", "showAd: " + e.getMessage());
        // placement holds the ad unit id here, and trackEvent sends it as unitId.
        manager.trackEvent("ad_show_failed", placement, 0.0, "");
        manager.showing = false;
        manager.ad = null;
        callback.onResult(false);
        DrawableUtils.dismissDialog((Dialog) holder.payload);
        holder.payload = null;
    }
}
