/*
 * Runs one of two actions on an activity when posted. Action 0 finishes it through
 * ActivityExtKt.finishSafely. Any other action value recreates it unless it is already finishing.
 * Below API 28 the recreate path relies on members resolved by ActivityRecreateReflection. It
 * registers an ActivityLifecycleBridge and posts actions 10 and 11 to the shared main handler
 * around the recreate call. Any missing member, null field value or thrown error falls back to a
 * plain recreate().
 */
package com.android.messenger.color.core.utility.extensions;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import compat.ActivityLifecycleBridge;
import compat.ActivityRecreateReflection;
import tasks.PostedActionRunnable;

import java.lang.reflect.Method;

public final class ActivityRecreateRunnable implements Runnable {
    /**
     * Chooses the branch in run(): 0 finishes the activity, and every other value recreates it.
     */
    public final int action;
    public final Activity activity;

    public ActivityRecreateRunnable(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ActivityExtKt.finishSafely(this.activity);
                return;
            default:
                Activity activity2 = this.activity;
                if (activity2.isFinishing()) {
                    return;
                }
                int i2 = Build.VERSION.SDK_INT;
                // From API 28 on, the reflective path is skipped entirely.
                if (i2 >= 28) {
                    // Reading the field forces the reflection holder's static initialisation.
                    Class activityThreadClass = ActivityRecreateReflection.sActivityThreadClass;
                    activity2.recreate();
                    return;
                }
                Class activityThreadClass = ActivityRecreateReflection.sActivityThreadClass;
                // Only API 26 and 27 relaunch through the reflected method. Other levels below 28
                // still call recreate(), but with the bridge registered around it.
                boolean needsRelaunchMethod = i2 == 26 || i2 == 27;
                Method method = ActivityRecreateReflection.sRequestRelaunchActivityMethod;
                if (needsRelaunchMethod && method == null) {
                    activity2.recreate();
                    return;
                }
                // At least one of these two reflected members must have resolved. If neither did,
                // the bridge is never registered.
                if (ActivityRecreateReflection.sPerformDestroyMethod != null || ActivityRecreateReflection.sStopInfoField != null) {
                    try {
                        // The token and the task manager are read reflectively from the activity.
                        // If either is null, the code falls back before anything is registered or
                        // posted.
                        Object token = ActivityRecreateReflection.sActivityToken.get(activity2);
                        if (token == null) {
                            activity2.recreate();
                            return;
                        }
                        Object taskManager = ActivityRecreateReflection.sActivityTaskManager.get(activity2);
                        if (taskManager == null) {
                            activity2.recreate();
                            return;
                        }
                        Application application = activity2.getApplication();
                        ActivityLifecycleBridge activityLifecycleBridge = new ActivityLifecycleBridge(activity2);
                        // The bridge is registered before recreation starts, so it can observe
                        // this activity's lifecycle events. Action 10 receives the bridge and the
                        // token.
                        application.registerActivityLifecycleCallbacks(activityLifecycleBridge);
                        ActivityRecreateReflection.sMainHandler.post(new PostedActionRunnable(10, activityLifecycleBridge, token));
                        try {
                            if (i2 != 26 && i2 != 27) {
                                activity2.recreate();
                            } else {
                                // The relaunch call passes the token, with false for all three
                                // booleans and null or 0 for the rest.
                                method.invoke(taskManager, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            }
                        } finally {
                            // Action 11 is posted with the application and the bridge even if the
                            // relaunch call throws. The outer catch then still calls recreate().
                            ActivityRecreateReflection.sMainHandler.post(new PostedActionRunnable(11, application, activityLifecycleBridge));
                        }
                    } catch (Throwable th) {
                        activity2.recreate();
                    }
                } else {
                    activity2.recreate();
                }
                return;
        }
    }
}
