/*
 * Finishes a native full-screen replacement started by showAdOnDemand. It logs the outcome, may
 * arm the skip counter, and then completes the caller's target.
 */
package ads.interstitial;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdRequestParams;

public final class ShowResultCallback implements AdRequestParams {

    public final InterLoadManagerImpl manager;
    public final boolean replaceOnFail;
    public final AdCallbackTarget callback;

    public ShowResultCallback(InterLoadManagerImpl manager,
                       boolean replaceOnFail,
                       AdCallbackTarget callback) {
        this.manager = manager;
        this.replaceOnFail = replaceOnFail;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean replaced) {
        InterLoadManagerImpl mgr = manager;
        // A true result is logged as show_not_available and a false result as show_success. Only a
        // true result with replaceOnFail set calls disableInterOnce.
        if (replaced) {
            mgr.logReplaceEvent("show_not_available");
        } else {
            mgr.logReplaceEvent("show_success");
        }
        if (replaced && replaceOnFail) {
            mgr.disableInterOnce();
        }
        callback.onComplete();
    }
}
