/*
 * Builds the SIM chooser for a conversation when the device has more than one active subscription.
 * It adds one SIMCard per subscription to the fragment's contactViews, then picks which
 * subscription index to preselect. That index is written to fragment.pendingActionType before a
 * DispatchRunnable3 carrying the recipients' normalized numbers is posted on the UI thread. With
 * zero or one subscription, nothing changes.
 */
package com.android.messenger.color.features.thread

import android.telephony.SmsManager
import app.conversation.listeners.DispatchRunnable3
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.subscriptionManagerCompat
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.ui.extensions.runOnUiThread

internal class SetupSIMSelectorAction(
    private val activity: FragmentActivity,
    private val fragment: ThreadFragment
) : () -> Unit
{

    override fun invoke()
    {
        val sm = activity.subscriptionManagerCompat()
        val subs = sm.activeSubscriptionInfoList

        // A null or single-entry list leaves contactViews and pendingActionType untouched.
        if (subs != null && subs.size > 1) {
            subs.forEachIndexed { index, sub ->
                val label = sub.displayName?.toString().orEmpty()
                val number = sub.number

                // For example, label "Work" with number "555" shows "Work (555)", and an empty or
                // null number shows just "Work".
                val display = if (!number.isNullOrEmpty()) {
                    "$label ($number)"
                } else label

                // The first argument is the list position plus one, so the first subscription gets
                // 1.
                fragment.contactViews += SIMCard(
                    index + 1,
                    sub.subscriptionId,
                    display
                )
            }

            val receivers = fragment.participants
                .flatMap { it.phoneNumbers.orEmpty() }
                .map { it.normalizedNumber }

            // This return comes after the cards were already added, so a thread whose participants
            // have no phone numbers keeps the cards but gets no preselection and no dispatch.
            if (receivers.isEmpty()) return
            // Only the first recipient's number forms the key, so a group thread shares the stored
            // SIM of its first number.
            val key = "use_sim_id_${receivers.first()}"
            // Falls back to 0 when nothing is stored, which matches only a subscription whose id
            // is 0.
            val lastSim = fragment.config.prefs
                .getInt(key, 0)

            // Prefer the SIM last used for this number, then the one the last received message came in on, then the default SMS SIM.
            val simLast = subs.indexOfFirst { it.subscriptionId == lastSim }
                .takeIf { it >= 0 }

            val inbound = fragment.messages.lastOrNull()
            val simInbound = when {
                // This applies only when the newest message is a received one; a sent last message
                // or an empty list yields -1, which becomes null.
                inbound != null && inbound.isReceivedMessage() -> subs.indexOfFirst { it.subscriptionId == inbound.subscriptionId }
                else -> -1
            }.takeIf { it >= 0 }

            val id = SmsManager.getDefaultSmsSubscriptionId()
            val simDefault =
                when {
                    // A negative default id skips the lookup.
                    id >= 0 -> subs.indexOfFirst { it.subscriptionId == id }.takeIf { it >= 0 }
                    else -> null
                }

            // The candidates are indices into subs, not subscription ids, and index 0 is used when
            // none match. For example, with subs ids [3, 5] and a stored 5, simLast is 1.
            fragment.pendingActionType = simLast ?: simInbound ?: simDefault ?: 0
            fragment.runOnUiThread(DispatchRunnable3(fragment, receivers, activity, 20))
        }
    }
}
