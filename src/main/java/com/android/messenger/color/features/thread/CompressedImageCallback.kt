/*
 * Passes the compressed image URI, which may be null, to a DispatchRunnable together with the
 * selection, adapter and preview binding. That runnable is run through the activity's
 * runOnUiThread.
 */
package com.android.messenger.color.features.thread

import android.net.Uri
import binding.MediaPreviewBinding
import com.android.messenger.color.core.models.AttachmentSelection
import app.tasks.DispatchRunnable

internal class CompressedImageCallback(
    private val adapter: AttachmentsAdapter,
    private val selection: AttachmentSelection,
    private val holder: MediaPreviewBinding,
) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        adapter.activity.runOnUiThread(
            DispatchRunnable(
                result,
                selection,
                adapter,
                holder,
                11
            )
        )
    }
}
