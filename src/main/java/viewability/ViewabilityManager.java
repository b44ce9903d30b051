/*
 * Listens for foreground toggles. On each change from background to foreground it records a new
 * timestamp and, while active, passes a copy of it to every view session's publisher. The static
 * block builds the shared instance with a session adapter and a mode 0 lifecycle callback.
 */
package viewability;

import app.scroll.FastScrollerConfig;
import app.session.TrackedAdSession;

import com.iab.omid.library.vungle.publisher.a_2;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ViewabilityManager implements VisibilityListener {
    public static final ViewabilityManager instance;
    public boolean active;
    public FastScrollerConfig sessionAdapter;
    public LifecycleCallbackBase listener;
    public Date lastUpdate;
    public boolean previousState;

    static {
        ViewabilityManager manager = new ViewabilityManager();
        manager.sessionAdapter = new FastScrollerConfig(2);
        LifecycleCallbackBase listener = new LifecycleCallbackBase(0);
        manager.listener = listener;
        instance = manager;
    }

    @Override
    public final void onToggle(boolean foreground) {
        // Only react when the app comes to the foreground
        if (!this.previousState && foreground) {
            Date date = new Date();
            // A clock reading that is not later than the stored one is ignored, and nothing is
            // sent.
            if (this.lastUpdate == null || date.after(this.lastUpdate)) {
                this.lastUpdate = date;
                if (this.active) {
                    Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions)
                            .iterator();
                    while (it.hasNext()) {
                        TrackedAdSession session = (TrackedAdSession) it.next();
                        a_2 adSession = session.publisher;
                        Date updated = this.lastUpdate;
                        // Each session gets its own clone, so changing it does not alter
                        // lastUpdate.
                        adSession.d(updated != null ? (Date) updated.clone() : null);
                    }
                }
            }
        }
        // Stored after the check, so the next call compares against this toggle's state.
        this.previousState = foreground;
    }
}
