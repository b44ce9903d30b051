package ads.interstitial;

import android.app.Dialog;

import app.ads.DrawableUtils;
import app.ads.tasks.AdRequestParams;
import ads.AdManager;
import kotlin.jvm.internal.Ref;

/**
 * Runs when the interstitial shown by ShowDelayedTask is closed: frees the manager for the next
 * show, tells the lifecycle tracker when notifyTracker is set (as the splash ads' dismiss task
 * does), reports true to the caller and closes the loading dialog.
 */
public final class InterDismissTask implements Runnable {

    public final BaseInterManager manager;
    public final Ref.ObjectRef dialogHolder;
    public final boolean notifyTracker;
    public final AdRequestParams callback;

    public InterDismissTask(BaseInterManager manager, Ref.ObjectRef dialogHolder, boolean notifyTracker,
                            AdRequestParams callback) {
        this.manager = manager;
        this.dialogHolder = dialogHolder;
        this.notifyTracker = notifyTracker;
        this.callback = callback;
    }

    @Override
    public final void run() {
        manager.showing = false;
        if (notifyTracker) {
            AdManager.getInstance().getController().onAdDismissed();
        }
        callback.onResult(true);
        DrawableUtils.dismissDialog((Dialog) dialogHolder.element);
        dialogHolder.element = null;
    }
}
