package com.android.messenger.color.features.thread

import android.telephony.SmsManager
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SendMessageAction(val fragment: ThreadFragment, val ref: Ref.ObjectRef<*>) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Same SIM choice as resending: an out-of-range index or null entry falls back to the
        // default.
        val subscriptionId = (fragment.contactViews.getOrNull(fragment.pendingActionType) as SIMCard?)
            ?.subscriptionId ?: SmsManager.getDefaultSmsSubscriptionId()
        // The subscription is resolved on the calling thread; FailedVerifier then runs on the UI
        // thread.
        fragment.runOnUiThread(
            FailedVerifier(
                fragment, ref, subscriptionId
            )
        )
    }
}
