/*
 * Table from Lifecycle.Event ordinal to a case number: ON_RESUME maps to 1, ON_DESTROY maps to 2,
 * and every other event stays 0.
 */
package app.billing;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch indexes
public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event = new int[Lifecycle.Event.values().length];

    static {
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
