/*
 * Runnable that passes its stored BooleanCallback to one of five handlers, picked by actionId when
 * it runs.
 */
package com.android.messenger.color.core.base_simple.extensions;

import app.functions.BooleanCallback;

public final class FileDeleteTask implements Runnable {
    public final int actionId;
    public final BooleanCallback file;

    public FileDeleteTask(int action, BooleanCallback callbackFile) {
        this.actionId = action;
        this.file = callbackFile;
    }

    @Override
    public final void run() {
        // Ids 0 to 3 each have a fixed target. Every other value, such as 4 or -1, runs
        // BaseSimpleActivityExtKt.g.
        switch (actionId) {
            case 0 -> BaseSimpleActivityExtKt$deleteFileBg$1.a(file);
            case 1 -> BaseSimpleActivityExtKt$deleteFileBg$1$1.a(file);
            case 2 -> BaseSimpleActivityExtKt.a(file);
            case 3 -> BaseSimpleActivityExtKt.h(file);
            default -> BaseSimpleActivityExtKt.g(file);
        }
    }
}
