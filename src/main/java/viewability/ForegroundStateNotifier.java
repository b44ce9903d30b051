/*
 * Responds to foreground changes from the lifecycle base by sending a "foregrounded" or
 * "backgrounded" state through the JavaScript bridge to each registered ad session. It also
 * answers whether any view session's view has window focus. The base class calls isForeground when
 * an activity stops, so a focused tracked view keeps the app counted as foreground.
 */
package viewability;

import android.view.View;

import app.session.TrackedAdSession;

import com.iab.omid.library.vungle.publisher.a_2;

import java.util.Collections;
import java.util.Iterator;

public final class ForegroundStateNotifier extends LifecycleCallbackBase {
    public static final ForegroundStateNotifier instance = new ForegroundStateNotifier(0);

    public ForegroundStateNotifier(int mode) {
        super(mode);
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.adSessions).iterator();
        while (it.hasNext()) {
            a_2 adSession = ((TrackedAdSession) it.next()).publisher;
            if (adSession.b.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                JavascriptBridge.instance.callJsMethod(adSession.h(), "setState", state, adSession.a_5);
            }
        }
    }

    @Override
    public final boolean isForeground() {
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.instance.viewSessions).iterator();
        while (it.hasNext()) {
            // A view whose reference has been cleared reads as null and does not count.
            View view = (View) ((TrackedAdSession) it.next()).viewReference.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
