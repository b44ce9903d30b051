/*
 * Sends a "locked" or "unlocked" device state through the JavaScript bridge to the registered ad
 * sessions. It sends only when the combined lock state, keyguard or device, differs from the one
 * formed by the stored flags.
 */
package viewability;

import app.session.TrackedAdSession;

import com.iab.omid.library.vungle.publisher.a_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;

public final class LockStateNotifier {
    public static final LockStateNotifier instance;
    public WeakReference reference;
    public boolean keyguardLocked;
    public boolean deviceLocked;

    static {
        LockStateNotifier notifier = new LockStateNotifier();
        notifier.keyguardLocked = false;
        notifier.deviceLocked = false;
        instance = notifier;
    }

    public final void notifyLockState(boolean keyguard, boolean device) {
        // Example: keyguard true and device false give nowLocked true. With both stored flags
        // false, wasLocked is false and the XOR is 1, so sessions receive "locked".
        boolean nowLocked = device || keyguard;
        boolean wasLocked = this.deviceLocked || this.keyguardLocked;
        // Notify only when the combined lock state changes
        if (((nowLocked ? 1 : 0) ^ (wasLocked ? 1 : 0)) != 0) {
            Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.adSessions).iterator();
            while (it.hasNext()) {
                a_2 adSession = ((TrackedAdSession) it.next()).publisher;
                String state = (device || keyguard) ? "locked" : "unlocked";
                if (adSession.b.get() != null) {
                    JavascriptBridge.instance.callJsMethod(adSession.h(), "setDeviceLockState", state);
                }
            }
        }
    }
}
