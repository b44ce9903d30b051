/*
 * Looks up which of the given senders is blocked and posts the result to the fragment's UI thread
 * as a UiUpdateAction.
 */
package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.extensions.getBlockStatusWithSender
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import actions.UiUpdateAction

class CheckBlockNumber(
    private val activity: FragmentActivity,
    private val senders: ArrayList<String>,
    private val fragment: ThreadFragment,
) : () -> Unit {

    override fun invoke() {
        val blockedSender = activity.getBlockStatusWithSender(
            senders = senders
        )

        // The flag is true only when there is at least one sender and the lookup returned a
        // sender, so an empty list always yields false.
        fragment.runOnUiThread(
            action = UiUpdateAction(
                3,
                fragment,
                blockedSender,
                senders.isNotEmpty() && blockedSender != null
            )
        )
    }
}
