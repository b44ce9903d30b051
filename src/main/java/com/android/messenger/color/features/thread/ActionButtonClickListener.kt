package com.android.messenger.color.features.thread

import android.view.View
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * The "not spam" button of a spam thread's banner: hides the banner, then moves the thread back
 * to the normal conversations off the main thread.
 */
class ActionButtonClickListener(private val fragment: ThreadFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ThreadFragmentShowConfirmReportNotSpam1(fragment)()
    }
}
