/*
 * Turns a boolean ad result into the resumption of a suspended coroutine. onResult hands the
 * success flag and the stored continuation to AdsUtils.safeResume. Both mode branches make that
 * same call, so mode does not change the outcome.
 */
package app.splash;

import app.ads.tasks.AdRequestParams;

import com.hk.draberex.ads.provider.common.AdsUtils;

import kotlin.coroutines.Continuation;

public final class ResultCallback implements AdRequestParams {
    public final int mode;
    public final Continuation continuation;

    public ResultCallback(Continuation coroutineContinuation, int mode) {
        super();
        this.mode = mode;
        this.continuation = coroutineContinuation;
    }

    @Override
    public final void onResult(boolean success) {
        switch (this.mode) {
            default: {
                AdsUtils.safeResume(success, this.continuation);
                return;
            }
            case 1:
        }
        AdsUtils.safeResume(success, this.continuation);
    }
}
