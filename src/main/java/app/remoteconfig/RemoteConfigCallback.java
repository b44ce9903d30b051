/*
 * Adapts a Task's success and failure listeners to a RemoteConfigManager by passing the manager,
 * with the Boolean result or the exception, to its static methods b and a.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {

    public final RemoteConfigManager manager;

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        manager = remoteConfigManager;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.a(manager, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast requires the task result to be a Boolean or null.
        RemoteConfigManager.b(manager, (Boolean) obj);
    }
}
