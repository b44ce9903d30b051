package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.extensions.deleteBlockedNumber
import com.android.messenger.color.core.models.BlockedNumber
import app.attachments.ThreadFragmentRunnable

/**
 * Removes [number] from the blocked numbers, then posts an update of [fragment] to the UI thread.
 *
 * Runs on a background thread.
 */
class UnblockNumberAction(val fragment: ThreadFragment, val number: BlockedNumber) : () -> Unit {

    /**
     * Both steps are skipped when the fragment is detached, because context and activity are then
     * null.
     */
    override fun invoke() {
        val threadFragment = fragment

        threadFragment.context?.deleteBlockedNumber(number.number)
        threadFragment.activity?.runOnUiThread(ThreadFragmentRunnable(threadFragment, 16))
    }
}
