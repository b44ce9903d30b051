/*
 * Runnable that calls one of two static CpuGaugeCollector methods with its collector and Timer: a
 * for kind 0 and b for any other kind. Both values are captured at construction and passed
 * unchanged when the task runs.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeTask implements Runnable {
    public final CpuGaugeCollector collector;
    /**
     * Only 0 is distinguished; every other value takes the b path.
     */
    public final int kind;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector cpuGaugeCollector, Timer timer, int kind) {
        this.kind = kind;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CpuGaugeCollector.a(this.collector, this.timer);
                return;
            default:
                CpuGaugeCollector.b(this.collector, this.timer);
                return;
        }
    }
}
