/*
 * Runnable that passes its stored BinaryFunction to one of eleven rename handlers, chosen by
 * actionId when it runs.
 */
package com.android.messenger.color.core.base_simple.extensions;

import app.functions.BinaryFunction;

public final class RenameTask implements Runnable {
    public final int actionId;
    public final BinaryFunction file;

    /**
     * The argument named action is the callback and the one named method is the id. Keep that
     * order when creating the task.
     */
    public RenameTask(BinaryFunction action, int method) {
        this.actionId = method;
        this.file = action;
    }

    @Override
    public final void run() {
        // Ids 0 to 9 each map to one handler, and any other value runs renameFile$3$2$1.a. Ids 4
        // and 5 call different methods, a and b, on the same renameFile$1 class. Id 9 calls b on
        // renameFile$3.
        switch (actionId) {
            case 0 -> BaseSimpleActivityExtKt$renameCasually$1.a(file);
            case 1 -> BaseSimpleActivityExtKt$renameCasually$2.a(file);
            case 2 -> BaseSimpleActivityExtKt$renameCasually$3$1.a(file);
            case 3 -> BaseSimpleActivityExtKt$renameCasually$3$2.a(file);
            case 4 -> BaseSimpleActivityExtKt$renameFile$1.a(file);
            case 5 -> BaseSimpleActivityExtKt$renameFile$1.b(file);
            case 6 -> BaseSimpleActivityExtKt$renameFile$2.a(file);
            case 7 -> BaseSimpleActivityExtKt$renameFile$2$1.a(file);
            case 8 -> BaseSimpleActivityExtKt$renameFile$2$1$1.a(file);
            case 9 -> BaseSimpleActivityExtKt$renameFile$3.b(file);
            default -> BaseSimpleActivityExtKt$renameFile$3$2$1.a(file);
        }
    }
}
