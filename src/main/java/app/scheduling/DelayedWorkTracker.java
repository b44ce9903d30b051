/*
 * Keeps together a WorkManager Scheduler, a clock, a RunnableScheduler and a HashMap that starts
 * empty. The constructor only stores the three collaborators it is given.
 */
package app.scheduling;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;

import androidx.work.impl.Scheduler;
import app.storage2.ViewHelper;

public final class DelayedWorkTracker {

    /**
     * Log tag built with WorkManager's Logger.tagWithPrefix.
     */
    public static final String LOG_TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    
    public final Scheduler scheduler;
    public final ViewHelper clock;
    public final RunnableScheduler runnableScheduler;
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler failedVerifier, ViewHelper viewHelper, RunnableScheduler runnableScheduler) {
        this.scheduler = failedVerifier;
        this.clock = viewHelper;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap();
    }
}
