/*
 * Turns each incoming value into a ConstraintState, using the controller, and sends that state to
 * the consumer.
 */
package app.work.tracking;

import channels.EventChannel;
import channels.EventSource;
import constraints.ConstraintState;
import constraints.ConstraintStateNone;
import constraints.ConstraintStateValue;

public final class ConstraintUpdater {
    public final EventSource consumer;
    public final androidx.work.impl.constraints.controllers.a_2 controller;

    public ConstraintUpdater(
            androidx.work.impl.constraints.controllers.a_2 controller,
            EventSource consumer) {
        this.controller = controller;
        this.consumer = consumer;
    }

    public final void update(Object value) {
        androidx.work.impl.constraints.controllers.a_2 tracker = this.controller;
        ConstraintState state;
        // When c(value) is true, the state wraps the result of a() in a new ConstraintStateValue;
        // otherwise the shared ConstraintStateNone instance is sent.
        if (tracker.c(value)) {
            ConstraintStateValue state2 = new ConstraintStateValue(tracker.a());
            state = state2;
        } else {
            ConstraintStateNone state3 = ConstraintStateNone.INSTANCE;
            state = state3;
        }
        // consumer is declared as EventSource but must actually be an EventChannel, or this cast
        // throws ClassCastException on every update.
        EventChannel channel = (EventChannel) this.consumer;
        channel.send(state);
    }
}
