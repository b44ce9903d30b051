/*
 * Completion target that does nothing, used where a load needs a non-null callback.
 */
package ads.interstitial;

import app.ads.tasks.AdCallbackTarget;

public final class EmptyCallback implements AdCallbackTarget {

    @Override
    public final void onComplete() {
        // No-op
    }
}
