/*
 * Turns a show result into a completion signal. Every mode calls onComplete on the wrapped target
 * and ignores the boolean, so the caller's flow goes on whether or not the ad showed.
 */
package ads.interstitial;

import app.ads.tasks.AdCallbackTarget;
import app.ads.tasks.AdRequestParams;

public final class ChainCallback implements AdRequestParams {

    public final int mode;
    public final AdCallbackTarget callback;

    public ChainCallback(AdCallbackTarget callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean result) {
        switch (mode) {
            case 0:
                callback.onComplete();
                break;
            case 1:
                callback.onComplete();
                break;
            default:
                callback.onComplete();
                break;
        }
    }
}
