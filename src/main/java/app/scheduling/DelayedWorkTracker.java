package app.scheduling;

import androidx.work.s_2;
import androidx.work.t_2;

import java.util.HashMap;

import app.storage2.FailedVerifier;
import app.storage2.ViewHelper;

/**
 * Keeps the three collaborators it is given; the runnables map always starts empty and nothing in
 * this class fills it.
 */
public final class DelayedWorkTracker {

    public static final String LOG_TAG = s_2.f("DelayedWorkTracker");
    
    public final FailedVerifier scheduler;
    public final ViewHelper clock;
    public final t_2 runnableScheduler;
    public final HashMap runnables;

    public DelayedWorkTracker(FailedVerifier failedVerifier, ViewHelper viewHelper, t_2 runnableScheduler) {
        this.scheduler = failedVerifier;
        this.clock = viewHelper;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap();
    }
}
