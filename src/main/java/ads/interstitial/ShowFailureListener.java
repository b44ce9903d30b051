/*
 * Handles a failed interstitial show. It records the failure event, resets showing and ad so
 * another load and show can happen, reports false to the show callback and dismisses the loading
 * dialog. The observed value must be an AdError.
 */
package ads.interstitial;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;

import app.ads.tasks.AdRequestParams;
import kotlin.jvm.internal.Ref;
import app.ads.DrawableUtils;

public final class ShowFailureListener implements Observer {

    public final BaseInterManager manager;
    public final String placement;
    public final AdRequestParams callback;
    public final Ref.ObjectRef holder;

    public ShowFailureListener(BaseInterManager manager,
                        String placement,
                        AdRequestParams callback,
                        Ref.ObjectRef holder) {
        this.manager = manager;
        this.placement = placement;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        AdError e = (AdError) obj;
        Log.d("BaseInterManager", "showAd: " + e.getMessage());
        // placement holds the unit id that ShowDelayedTask passes in.
        manager.trackEvent("ad_show_failed", placement, 0.0, "");
        manager.showing = false;
        manager.ad = null;
        callback.onResult(false);
        DrawableUtils.dismissDialog((Dialog) holder.element);
        holder.element = null;
    }
}
