package com.google.android.gms.internal.mlkit_smart_reply_common;

import java.util.concurrent.Executor;

/**
 * The executor for light task continuations: it runs each one at once on the thread that
 * completes the task.
 */
public enum zzah implements Executor {
    INSTANCE;

    public static Executor zza() {
        return INSTANCE;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
