package app.callbacks;

import android.util.Log;
import android.view.View;

import app.data.NoAdsModel;
import app.nativead.NativeAdHelper;

/**
 * A posted step chosen by kind. Kind 6: NativeAdApplier could not build the house ad's view, so the
 * slot leaves its loading state and hides, dropping any state that waited for the view.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public CallbackRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 6) {
            NativeAdHelper helper = (NativeAdHelper) owner;
            Log.w("NativeHelper", "applyNative: no view for " + ((NoAdsModel) payload).getHeadline());
            helper.loading = false;
            helper.pendingState = null;
            helper.containerLayout.setVisibility(View.GONE);
        }
    }
}
