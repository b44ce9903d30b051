/*
 * Starts the recycle-bin restore for the fragment's thread on a background thread by wrapping the
 * activity and fragment in an AskConfirmRestoreAllInner and passing it to ensureBackgroundThread.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class AskConfirmRestoreAll(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread(
            AskConfirmRestoreAllInner(
                activity = activity,
                fragment = fragment
            )
        )
    }
}
