/*
 * Adds each number to the blocked list, then refreshes the thread and closes it.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.addBlockedNumber

class BlockNumberInner(
    private val numbers: List<String>,
    private val fragment: ThreadFragment,
    private val activity: BaseSimpleActivity,
) : () -> Unit {
    override fun invoke() {
        // An empty list blocks nothing, but the thread is still refreshed and closed.
        numbers.forEach { activity.addBlockedNumber(number = it) }

        ThreadFragment.refreshThread(fragment = fragment)

        fragment.closeThread()
    }

}
