/*
 * Runnable that forwards a GaugeManager, a session id and an ApplicationProcessState to a static
 * GaugeManager method chosen by kind: d for kind 0 and a for any other kind. All three values are
 * captured at construction and passed unchanged when the task runs, so the task acts on the
 * session and state it was built with.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerTask implements Runnable {
    public final GaugeManager manager;
    public final int kind;
    public final ApplicationProcessState state;
    /**
     * Stored as given; the constructor does not check it for null.
     */
    public final String sessionId;

    public GaugeManagerTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState applicationProcessState, int kind) {
        this.kind = kind;
        this.manager = gaugeManager;
        this.sessionId = sessionId;
        this.state = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager gaugeManager = this.manager;
                String str = this.sessionId;
                ApplicationProcessState applicationProcessState = this.state;
                GaugeManager.d(gaugeManager, str, applicationProcessState);
                return;
            // Any kind other than 0 reaches GaugeManager.a with the same three arguments.
            default:
                GaugeManager gaugeManager2 = this.manager;
                String str2 = this.sessionId;
                ApplicationProcessState applicationProcessState2 = this.state;
                GaugeManager.a(gaugeManager2, str2, applicationProcessState2);
                return;
        }
    }
}
