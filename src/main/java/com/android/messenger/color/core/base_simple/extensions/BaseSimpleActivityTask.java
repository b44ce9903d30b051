/*
 * Runnable that hands its stored activity and path to one of five BaseSimpleActivityExtKt
 * functions, chosen by actionId when run is called.
 */
package com.android.messenger.color.core.base_simple.extensions;

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity;

public final class BaseSimpleActivityTask implements Runnable {
    public final int actionId;
    public final BaseSimpleActivity activity;
    public final String path;

    public BaseSimpleActivityTask(BaseSimpleActivity context, String pendingPath, int action) {
        this.actionId = action;
        this.activity = context;
        this.path = pendingPath;
    }

    @Override
    public final void run() {
        // Ids 0 to 3 go to c, d, e and b in that order. Any other value, negative ones included,
        // falls to f; for example, 7 runs f.
        switch (actionId) {
            case 0 -> BaseSimpleActivityExtKt.c(activity, path);
            case 1 -> BaseSimpleActivityExtKt.d(activity, path);
            case 2 -> BaseSimpleActivityExtKt.e(activity, path);
            case 3 -> BaseSimpleActivityExtKt.b(activity, path);
            default -> BaseSimpleActivityExtKt.f(activity, path);
        }
    }
}
