package com.android.messenger.color.features.thread

import com.android.messenger.color.core.ui.extensions.runOnUiThread
import app.attachments.ThreadEmptyStateTask

/**
 * Evaluates the message type for [message] and applies the result to [fragment] on the UI thread.
 */
class UpdateMessageTypeAction(val fragment: ThreadFragment, val message: String) : () -> Unit {

    override fun invoke() {
        val text = message
        val threadFragment = fragment

        // shouldSendAsMms runs on the calling thread; only its result is handed to the UI thread.
        threadFragment.runOnUiThread(ThreadEmptyStateTask(threadFragment.shouldSendAsMms(text), threadFragment))
    }
}
