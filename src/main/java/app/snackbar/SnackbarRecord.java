/*
 * Holds one snackbar's duration and pause flag, with a weak reference to its callback so the
 * record does not keep it alive.
 */
package app.snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public int duration;
    public boolean paused;
    public final WeakReference targetRef;

    public SnackbarRecord(int i, SnackbarCallback snackbarCallback) {
        this.targetRef = new WeakReference(snackbarCallback);
        this.duration = i;
    }
}
