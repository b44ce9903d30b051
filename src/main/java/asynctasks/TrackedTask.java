/*
 * Base for tasks that share one controller. When a task finishes, onResult clears the listener's
 * current task and asks it to schedule the next one, if a listener is set.
 */
package asynctasks;

import android.os.AsyncTask;

import enums.AdDisplayManager;

public abstract class TrackedTask extends AsyncTask {

    public final j4.c_2 sharedState;
    public AdDisplayManager listener;

    public TrackedTask(j4.c_2 controller) {
        this.sharedState = controller;
    }

    @Override
    public void onPostExecute(Object result) {
        onResult((String) result);
    }

    public void onResult(String result) {
        if (listener != null) {
            listener.current = null;
            listener.scheduleNext();
        }
    }
}
