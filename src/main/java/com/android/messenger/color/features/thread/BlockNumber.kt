/*
 * Blocks the given numbers without tying up the caller. Invoking it hands a BlockNumberInner,
 * built from the same numbers, fragment and activity, to ensureBackgroundThread.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class BlockNumber(
    private val numbers: List<String>,
    private val fragment: ThreadFragment,
    private val activity: BaseSimpleActivity,
) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread(
            callback = BlockNumberInner(
                numbers = numbers,
                fragment = fragment,
                activity = activity
            )
        )
    }
}
