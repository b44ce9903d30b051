package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.dialogs.ActionDialog
import com.android.messenger.color.core.models.extensions.getMyContactsCursor
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Thread work that the background loads and sends post to the UI thread. [kind] 0: the SIM is not
 * ready or mobile data is off, so a message with attachments can't go; 1: MMS sending is off in the
 * settings, so the user is asked to turn it on; 2: the cached messages show, and the thread is now
 * read from the SMS/MMS provider.
 */
class ThreadFragmentUiTask(val fragment: ThreadFragment, val activity: FragmentActivity, val kind: Int) : Runnable {

    constructor(activity: FragmentActivity, fragment: ThreadFragment) : this(fragment, activity, 1)

    override fun run() {
        when (kind) {
            0 -> activity.toast(R.string.sim_card_not_available)
            1 -> ActionDialog(activity, R.string.enable_mms_content, action = EnableMmsAction)
            else -> ensureBackgroundThread(
                ThreadFragmentSetupThread1(fragment, activity, activity.getMyContactsCursor(false, true))
            )
        }
    }
}
