/*
 * Holds a one-shot cancellation flag and forwards it to an optional listener and a lazily created
 * platform CancellationSignal, all guarded by this object's monitor. cancel() sets the flag and
 * takes a copy of both targets under the lock, then notifies them outside it while running is
 * true. setCancelListener waits on the monitor until that notification ends before it swaps
 * listeners. A listener or signal attached after cancellation fires at once, so late subscribers
 * still see the cancel.
 */
package app.locale;

import android.os.CancellationSignal;
import androidx.core.os.CancellationSignal.OnCancelListener;

public final class CancelSignalHolder {

    public boolean cancelled;
    public OnCancelListener cancelListener;
    public CancellationSignal cancellationSignal;
    // True while cancel() is notifying the listener and the signal.
    public boolean running;

    public final void cancel() {
        OnCancelListener listener;
        CancellationSignal signal;

        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            running = true;
            listener = cancelListener;
            signal = cancellationSignal;
        }

        try {
            if (listener != null) listener.onCancel();
            if (signal != null) signal.cancel();
        } finally {
            // The finally block clears running and wakes waiters even if a callback throws;
            // otherwise setCancelListener would wait forever.
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

    public final Object getCancellationSignal() {
        CancellationSignal result;

        synchronized (this) {
            if (cancellationSignal == null) {
                CancellationSignal signal = new CancellationSignal();
                cancellationSignal = signal;
                // A signal created after cancel() has already run starts out cancelled.
                if (cancelled) signal.cancel();
            }
            result = cancellationSignal;
        }

        return result;
    }

    public final void setCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Wait until a running cancel() has finished.
            while (running) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            if (cancelListener == listener) {
                return;
            }
            cancelListener = listener;
            if (!cancelled || listener == null) return;
        }

        // Runs outside the lock, and only when the holder is already cancelled and the new
        // listener is non-null.
        listener.onCancel();
    }
}
