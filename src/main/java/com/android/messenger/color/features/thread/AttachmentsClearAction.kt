package com.android.messenger.color.features.thread

/**
 * Runs once the emptied attachment list has been laid out, and tells the thread screen that the
 * last attachment was removed.
 */
internal class AttachmentsClearAction(
    private val adapter: AttachmentsAdapter,
) : () -> Unit {
    override fun invoke() {
        adapter.onRemoveClick()
    }
}
