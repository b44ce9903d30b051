/*
 * Runs the delete-or-empty work for a thread off the caller's thread by passing an
 * AskConfirmDeleteInner to ensureBackgroundThread when invoked.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class AskConfirmDelete(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread(AskConfirmDeleteInner(activity, fragment))
    }
}
