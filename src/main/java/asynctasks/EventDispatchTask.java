/*
 * Background task that turns a JSON payload into a string and hands it to each registered tracking
 * event whose key is in the task's key set. Mode 0 always delivers the payload through onPayload.
 * Any other mode first compares the payload with the last one stored in the shared controller's b
 * field. It delivers through onPayloadChanged only when the payload differs, and then records the
 * new one. After delivery, TrackedTask.onResult chains the next task.
 */
package asynctasks;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import jsonutils.BoundsJson;
import org.json.JSONObject;
import trackingevents.TrackingEvent2;
import trackingregistry.TrackingRegistry;

public final class EventDispatchTask extends TrackedTask {
    public final HashSet keys;
    public final JSONObject payload;
    public final long timestamp;
    public final int mode;

    public EventDispatchTask(j4.c_2 controller, HashSet keys, JSONObject payload, long timestamp, int mode) {
        super(controller);
        this.mode = mode;
        // Copied, so later changes to the caller's set do not change which events are notified.
        this.keys = new HashSet(keys);
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0:
                return payload.toString();

            default:
                // Only report the payload when it differs from the last one stored.
                if (BoundsJson.isEqual(payload, (JSONObject) sharedState.b)) return null;
                sharedState.b = payload;
                return payload.toString();
        }
    }

    @Override
    public final void onResult(String result) {
        switch (mode) {
            case 0:
                TrackingRegistry r0 = TrackingRegistry.instance;
                // With no registry instance nothing is delivered, but super.onResult still
                // schedules the next task.
                if (r0 != null) {
                    Collection<TrackingEvent2> list0 = r0.events;
                    Collection<TrackingEvent2> immutableList0 = Collections.unmodifiableCollection(list0);
                    for (TrackingEvent2 env : immutableList0) {
                        if (keys.contains(env.key)) {
                            env.handler.onPayload(result, timestamp);
                        }
                    }
                }
                super.onResult(result);
                break;

            default:
                // Null from doInBackground means the payload is unchanged, so no handler is
                // called.
                if (!TextUtils.isEmpty(result)) {
                    TrackingRegistry r1 = TrackingRegistry.instance;
                    if (r1 != null) {
                        Collection<TrackingEvent2> list1 = r1.events;
                        Collection<TrackingEvent2> immutableList1 = Collections.unmodifiableCollection(list1);
                        for (TrackingEvent2 env2 : immutableList1) {
                            if (keys.contains(env2.key)) {
                                env2.handler.onPayloadChanged(result, timestamp);
                            }
                        }
                    }
                }
                super.onResult(result);
                break;
        }
    }

    @Override public final void onPostExecute(Object result) { onResult((String) result); }
}
