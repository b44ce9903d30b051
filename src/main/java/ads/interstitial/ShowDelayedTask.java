/*
 * Runs 800 ms after BaseInterManager.showAd. If the manager's ad is loaded and the activity is
 * still held, it wires up revenue tracking and the full-screen callbacks and then shows the ad.
 * Otherwise it resets showing, reports false and dismisses the loading dialog. Every path empties
 * the activity holder. When the ad is shown, the dialog holder stays filled for the dismiss or
 * failure handler to close.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.ResponseInfo;

import app.ads.tasks.AdRequestParams;
import kotlin.jvm.internal.Ref;
import app.startup.FullScreenCallback;
import revenue.AdRevenueTracker;
import app.ads.DrawableUtils;

public final class ShowDelayedTask implements Runnable {

    public final BaseInterManager manager;
    public final Ref.ObjectRef dialogHolder;
    public final boolean forceShow;
    public final AdRequestParams callback;
    public final Ref.ObjectRef holder;

    public ShowDelayedTask(BaseInterManager manager,
                    Ref.ObjectRef dialogHolder,
                    boolean forceShow,
                    AdRequestParams callback,
                    Ref.ObjectRef holder) {
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.forceShow = forceShow;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (manager.ad != null && manager.ad.isLoaded()) {
            // Fallback adapter name, kept when reading the response info throws.
            String name = "Unknow";
            try {
                name = manager.ad.getResponseInfo().getMediationAdapterClassName();
            } catch (Exception e) {
                // Ignore
            }
            // The unit id and response info are captured now, because AdEventRunnable clears
            // manager.ad once the ad is shown and the paid listener may fire later.
            String fullId = manager.ad.getAdUnitId();
            ResponseInfo responseInfo = manager.ad.getResponseInfo();
            String adapterName = name;
            manager.ad.setOnPaidEventListener(adValue -> {
                AdRevenueTracker.logAdValue(adValue, responseInfo);
                // Revenue is passed in micros, and the ad_paid event also records the micro value
                // as its revenue.
                AdRevenueTracker.trackRevenue(manager.context, adValue.getValueMicros(), adValue.getPrecisionType(),
                        fullId, adapterName, "interstitial", manager.placement);
                manager.trackEvent("ad_paid", fullId, adValue.getValueMicros(), adValue.getCurrencyCode());
            });
            // The handlers are InterDismissTask for dismissal, ShowFailureListener for a failed
            // show, and AdEventRunnable modes 0 and 1 for show and click.
            manager.ad.setFullScreenContentCallback(
                    new FullScreenCallback(
                            new InterDismissTask(manager, dialogHolder, forceShow, callback),
                            new ShowFailureListener(manager, fullId, callback, dialogHolder),
                            new AdEventRunnable(manager, fullId, 0),
                            new AdEventRunnable(manager, fullId, 1)));
            // Showing needs the activity; without it the request ends the same way as the
            // not-loaded case.
            if (holder.element != null) {
                manager.ad.show((Activity) holder.element);
                holder.element = null;
            } else {
                manager.showing = false;
                callback.onResult(false);
                DrawableUtils.dismissDialog((Dialog) dialogHolder.element);
                dialogHolder.element = null;
                holder.element = null;
            }
        } else {
            manager.showing = false;
            callback.onResult(false);
            DrawableUtils.dismissDialog((Dialog) dialogHolder.element);
            dialogHolder.element = null;
            holder.element = null;
        }
    }
}
