/*
 * Runnable that passes a stored callback and the boolean flag to one of four file-operation
 * handlers chosen by actionId. The flag is forwarded unchanged.
 */
package com.android.messenger.color.core.base_simple.extensions;

import callback.Callback;

import app.functions.BinaryFunction;
import app.functions.BooleanCallback;

public final class FilesDeleteTask implements Runnable {
    public final int actionId;
    public final Callback files;
    public final boolean casual;

    public FilesDeleteTask(Callback sdCardFiles, boolean countHiddenItems, int action) {
        this.actionId = action;
        this.files = sdCardFiles;
        this.casual = countHiddenItems;
    }

    @Override
    public final void run() {
        // Ids 0 to 2 cast files to BooleanCallback, while any other id casts it to BinaryFunction.
        // The callback given to the constructor must therefore match the id. For example, action 3
        // with a plain BooleanCallback throws ClassCastException when run is called.
        switch (actionId) {
            case 0 -> BaseSimpleActivityExtKt$deleteFilesBg$2$1$1.a((BooleanCallback) files, casual);
            case 1 -> BaseSimpleActivityExtKt$deleteFilesCasual$1$1$1.a((BooleanCallback) files, casual);
            case 2 -> BaseSimpleActivityExtKt$deleteSdk30$1.a((BooleanCallback) files, casual);
            default -> BaseSimpleActivityExtKt$renameFile$1$2.a((BinaryFunction) files, casual);
        }
    }
}
