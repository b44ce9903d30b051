/*
 * Receives on and off toggles and starts or stops periodic work on one of two classes: mode 0
 * drives ViewTraverser and other modes drive ViewWatcher. Turning on calls that class's start
 * method. Turning off removes the pending tick callback from its stored static handler and then
 * clears the handler. Two shared instances, created lazily, cover the two modes.
 */
package viewability;

import android.database.ContentObserver;
import android.os.Handler;

import app.config.ConfigFactory;
import app.helpers.MultiFactory;
import app.scroll.FastScrollerConfig;
import app.state.StateListener;
import app.util.AppUtils;
import app.walker.ViewTraverser;
import app.watcher.ViewWatcher;

public final class ToggleListener implements VisibilityListener, StateListener {
    public static ToggleListener instanceA;
    public static ToggleListener instanceB;
    public final int mode;
    public ContentObserver observer;
    public float value;
    public final Object primary;
    public final Object secondary;
    public Object listener;

    /**
     * Stores the two collaborators as plain Objects; onToggle does not read them.
     */
    public ToggleListener(int mode, Object primary, Object secondary) {
        this.mode = mode;
        this.value = 0.0F;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Creates the mode 0 instance on the first call and returns that same one afterwards;
     * getInstanceB does the same for mode 1.
     */
    public static ToggleListener getInstanceA() {
        if (instanceA == null) {
            ConfigFactory factory = new ConfigFactory(26);
            MultiFactory multiFactory = new MultiFactory(27);
            instanceA = new ToggleListener(0, multiFactory, factory);
        }
        return instanceA;
    }

    public static ToggleListener getInstanceB() {
        if (instanceB == null) {
            AppUtils appUtils = new AppUtils(27);
            FastScrollerConfig config = new FastScrollerConfig(28);
            instanceB = new ToggleListener(1, config, appUtils);
        }
        return instanceB;
    }

    @Override
    public final void onToggle(boolean z) {
        switch (this.mode) {
            case 0:
                if (z) {
                    ViewTraverser.start();
                } else {
                    // Stop the pending updates
                    Handler handler = ViewTraverser.handler;
                    // A null handler means nothing is scheduled, and clearing it below makes a
                    // repeated off toggle do nothing.
                    if (handler != null) {
                        handler.removeCallbacks(ViewTraverser.tickRunnable);
                        ViewTraverser.handler = null;
                    }
                }
                return;
            default:
                if (z) {
                    ViewWatcher.start();
                } else {
                    // Same stop steps as mode 0, applied to ViewWatcher's handler and runnable.
                    Handler handler = ViewWatcher.handler;
                    if (handler != null) {
                        handler.removeCallbacks(ViewWatcher.tickRunnable);
                        ViewWatcher.handler = null;
                    }
                }
                return;
        }
    }
}
