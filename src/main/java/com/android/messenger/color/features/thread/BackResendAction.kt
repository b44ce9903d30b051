package com.android.messenger.color.features.thread

import android.telephony.SmsManager
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.models.SIMCard
import kotlin.jvm.internal.Lambda

class BackResendAction(val fragment: ThreadFragment, val error: ThreadItem.ThreadError) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // An index outside recipientList, or a null entry, falls back to the default SMS
        // subscription.
        val subscriptionId = (fragment.contactViews.getOrNull(fragment.pendingActionType) as SIMCard?)
            ?.subscriptionId ?: SmsManager.getDefaultSmsSubscriptionId()
        // Sends the failed text again as a new message; the failed entry stays.
        ThreadFragment.sendNormalMessage(fragment, error.messageText, subscriptionId)
    }
}
