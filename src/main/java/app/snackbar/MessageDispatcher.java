/*
 * Handler callback whose mode decides how its target and messages are read. In mode 0 the target
 * is a holder of the current and next snackbar records, and a timed-out record is dismissed. In
 * any other mode the target is an ad load controller: message 1 starts a request and message 2
 * reports a failure.
 */
package app.snackbar;

import android.os.Handler;
import android.os.Message;

import enums.PagerHolder;

import app.adqueue.AdLoadController;
import app.adqueue.AdRequest2;

public final class MessageDispatcher implements Handler.Callback {
    /**
     * 0 selects the snackbar path and any other value the ad path; the target must match, or the
     * cast throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public MessageDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        Object obj;
        boolean z;
        switch (this.mode) {
            case 0:
                // Timeout of a shown or queued record
                boolean z2 = false;
                if (message.what != 0) {
                    return false;
                }
                PagerHolder pagerHolder = (PagerHolder) this.target;
                SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
                // Comparing and dismissing under the holder's lock keeps current and next from
                // changing in between; a record that is neither is ignored, yet the message still
                // counts as handled.
                synchronized (pagerHolder.lock) {
                    if (((SnackbarRecord) pagerHolder.current) == snackbarRecord || ((SnackbarRecord) pagerHolder.next) == snackbarRecord) {
                        pagerHolder.dismiss(snackbarRecord, 2);
                    }
                    z2 = true;
                }
                return z2;
            default:
                // 1 starts a request, 2 reports a failure (not treated as handled)
                int i = message.what;
                AdLoadController adLoadController = (AdLoadController) this.target;
                z = true;
                if (i == 1) {
                    obj = message.obj;
                    adLoadController.startRequest((AdRequest2) obj);
                    return z;
                } else if (i != 2) {
                    // Returning false lets the Handler run its own handleMessage for unknown what
                    // codes.
                    return false;
                } else {
                    obj = message.obj;
                    adLoadController.callbacks.onAdFailed((AdRequest2) obj);
                    return false;
                }
        }
    }
}
