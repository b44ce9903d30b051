package app.ads;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/* Used only by the mode 2 path below, which stands in a block comment:
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.conversation.listeners.SwitchingCallback;

import callbacks.RetryTask;
import callbacks.SyncDispatcher;

import storage.Store;
import storage.SyncTransport;

import synchronization.SyncQueue;

import transport.PendingTask;
*/

import java.util.List;
import java.util.Objects;

/**
 * Fields are typed Object because their real types depend on mode.
 */
public final class DeferredRunnable implements Runnable {

    public final Object owner;
    public final int index;
    public final Object list;
    public final Object callback;

    public final int mode;

    /**
     * Mode 0 needs an InterstitialLoader owner and mode 1 an AppOpenLoader; other modes need the
     * second constructor's types.
     */
    public DeferredRunnable(Object owner, int index, List list, LoadCallback callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
        this.list = list;
        this.callback = callback;
    }

    /* The mode 2 path is the upload step of the Google data transport runtime (its Uploader's
     * internals, which no served library exposes) and no caller in the app makes it; it stands in
     * block comments.
    /**
     * Always mode 2, so run() takes the sync path.
     *
    public DeferredRunnable(SyncDispatcher syncDispatcher, PendingTask pendingTask, int i, Runnable runnable) {
        this.mode = 2;
        this.owner = syncDispatcher;
        this.list = pendingTask;
        this.index = i;
        this.callback = runnable;
    }
    */

    @Override
    public final void run() {

        // Modes 0 and 1 try the next ad unit; the default mode runs a pending sync task.
        switch (this.mode) {
            case 0: {
                // Tries the next unit id; loadAt reports null once the index passes the end of the
                // list.
                int nextIndex = this.index + 1;
                List unitIds = (List) this.list;
                LoadCallback callback = (LoadCallback) this.callback;
                ((InterstitialLoader) this.owner).loadAt(nextIndex, unitIds, callback);
                break;
            }
            case 1: {

                int nextIndex = this.index + 1;
                List unitIds = (List) this.list;
                LoadCallback callback = (LoadCallback) this.callback;
                ((AppOpenLoader) this.owner).loadAt(nextIndex, unitIds, callback);
                break;
            }
            default: {
                /* Mode 2 (see the note on the second constructor):
                int i = this.index;
                final PendingTask pendingTask = (PendingTask) this.list;
                Runnable runnable = (Runnable) this.callback;
                final SyncDispatcher dispatcher = (SyncDispatcher) this.owner;
                final SyncQueue syncQueue = dispatcher.queue;
                try {
                    Store store = dispatcher.store;
                    Objects.requireNonNull(store);
                    SwitchingCallback switchingCallback = new SwitchingCallback(store, 28);
                    SyncTransport syncTransport = (SyncTransport) syncQueue;
                    // Enqueued before the connectivity check, so it is queued in both branches.
                    syncTransport.enqueue(switchingCallback);
                    ConnectivityManager connectivityManager = (ConnectivityManager) dispatcher.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // With no active or connected network, a RetryTask is queued with the same
                    // index instead of dispatching.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        RetryTask retryTask = new RetryTask(dispatcher, pendingTask, i);
                        syncTransport.enqueue(retryTask);
                        break;
                    } else {
                        dispatcher.dispatch(pendingTask, i);
                        break;
                    }
                } catch (SynchronizationException e) {
                    // On SynchronizationException the retry gets the index plus one, e.g. 2
                    // becomes 3.
                    dispatcher.retryCallback.retry(pendingTask, i + 1, false);
                    break;
                } finally {
                    // Runs on every exit path: dispatch, queued retry or any exception.
                    runnable.run();
                }
                */
            }
        }
    }

}
