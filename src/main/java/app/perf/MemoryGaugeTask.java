/*
 * Runnable that calls one of two static MemoryGaugeCollector methods with its collector and Timer:
 * a for kind 0 and b for any other kind. Both values are captured at construction and passed
 * unchanged when the task runs.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class MemoryGaugeTask implements Runnable {
    public final MemoryGaugeCollector collector;
    /**
     * Only 0 is distinguished; every other value takes the b path.
     */
    public final int kind;
    public final Timer timer;

    public MemoryGaugeTask(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MemoryGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                MemoryGaugeCollector.b(this.collector, this.timer);
                return;
        }
    }
}
