package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import kotlin.jvm.internal.Ref

/**
 * Sends the composed text ([text] holds it) on the SIM that SendMessageAction chose: at the picked
 * time when a schedule is set, otherwise now.
 */
class FailedVerifier(val fragment: ThreadFragment, val text: Ref.ObjectRef<*>, val subscriptionId: Int) : Runnable {
    override fun run() {
        val activity = fragment.activity as? BaseSimpleActivity ?: return
        val body = text.element as String
        if (fragment.isScheduledMessageShown) {
            ensureBackgroundThread(ThreadFragmentSendScheduledMessage1(subscriptionId, activity, fragment, body))
        } else {
            ensureBackgroundThread(ThreadFragmentSendNormalMessage1(subscriptionId, activity, fragment, body))
        }
    }
}
