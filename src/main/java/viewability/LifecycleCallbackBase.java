/*
 * Tracks whether the app is in the foreground from activity start and stop callbacks, and reports
 * each change to an overridable hook and then to a listener, but only while the stopped flag is
 * true. Starting an activity marks the app as foreground. Stopping one asks the system for the
 * process importance and also calls isForeground, so the state becomes false only when neither of
 * them reports foreground.
 */
package viewability;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import app.state.StateListener;

public class LifecycleCallbackBase implements Application.ActivityLifecycleCallbacks {
    /**
     * 0 casts the listener to VisibilityListener and any other value casts it to StateListener;
     * apart from that, both branches behave the same.
     */
    public final int mode;
    public boolean foreground;
    /**
     * Gates notifications: while it is false, the foreground flag still changes but neither the
     * hook nor the listener is called.
     */
    public boolean stopped;
    /**
     * Stored as an Object and cast by mode when a change is reported, so a listener of the wrong
     * type throws ClassCastException only at that point.
     */
    public Object listener;

    public LifecycleCallbackBase(int mode) {
        this.mode = mode;
    }

    /**
     * Returns false for every mode here; a subclass can override it to add its own foreground test
     * for when an activity stops.
     */
    public boolean isForeground() {
        switch (this.mode) {
            default:
                return false;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
        // Every mode returns without acting; the destroyed, paused, resumed and save-state
        // callbacks below do the same.
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0: {
                // Only a change from false to true counts; starting another activity while already
                // in the foreground does nothing.
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.stopped) {
                        this.onForegroundChanged(true);
                        VisibilityListener l = (VisibilityListener) this.listener;
                        if (l != null) l.onToggle(true);
                    }
                }
                return;
            }
            default: {
                if (!this.foreground) {
                    this.foreground = true;
                    if (this.stopped) {
                        this.onForegroundChanged(true);
                        StateListener l = (StateListener) this.listener;
                        if (l != null) l.onToggle(true);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0: {
                ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(proc);
                // Example: foreground importance gives true whatever isForeground returns. A lower
                // importance gives true only if isForeground does, and otherwise the state drops
                // to false.
                boolean fg = (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) || this.isForeground();
                if (this.foreground != fg) {
                    this.foreground = fg;
                    if (this.stopped) {
                        this.onForegroundChanged(fg);
                        VisibilityListener l = (VisibilityListener) this.listener;
                        if (l != null) l.onToggle(fg);
                    }
                }
                return;
            }
            default: {
                ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(proc);
                boolean fg = (proc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) || this.isForeground();
                if (this.foreground != fg) {
                    this.foreground = fg;
                    if (this.stopped) {
                        this.onForegroundChanged(fg);
                        StateListener l = (StateListener) this.listener;
                        if (l != null) l.onToggle(fg);
                    }
                }
                return;
            }
        }
    }

    /**
     * Does nothing for any mode here; a subclass overrides it to act on the new state.
     */
    public void onForegroundChanged(boolean fg) {
        int mode = this.mode;
        switch (mode) {
            default:
                return;
        }
    }
}
