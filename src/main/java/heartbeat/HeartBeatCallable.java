/*
 * Wraps a controller and a type code as a Callable, so a controller call can be handed off as a
 * task. Type 0 calls one static controller method and any other value calls the other.
 */
package heartbeat;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable {
    public final int type;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController controller, int i) {
        this.type = i;
        this.controller = controller;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return DefaultHeartBeatController.a(this.controller);
            default:
                return DefaultHeartBeatController.d(this.controller);
        }
    }
}
