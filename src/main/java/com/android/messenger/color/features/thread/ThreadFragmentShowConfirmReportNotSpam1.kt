/*
 * Hides the spam banner at once, then runs MoveToNormalAction for the fragment on a background
 * thread.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

internal class ThreadFragmentShowConfirmReportNotSpam1(
    private val threadFragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        threadFragment.binding.llSpamView.root.beGone()
        ensureBackgroundThread(MoveToNormalAction(threadFragment))
    }
}
