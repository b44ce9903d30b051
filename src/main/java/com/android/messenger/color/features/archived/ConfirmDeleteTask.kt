package com.android.messenger.color.features.archived

import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/** Runs the deletion of the selected conversations on a background thread. */
internal class ConfirmDeleteTask(private val adapter: ArchivedConversationsAdapter) : () -> Unit {
    /**
     * Hands the work to ensureBackgroundThread instead of running it on the caller's thread.
     */
    override fun invoke() = ensureBackgroundThread(ConfirmDeleteWork(adapter))
}
