package com.android.messenger.color.features.thread

import app.attachments.ThreadFragmentRunnable
import com.android.messenger.color.core.database.helper.getConversationsDB
import kotlin.jvm.internal.Lambda

class MoveToNormalAction(val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.apply {
            // If the fragment is detached, both the database move and the UI refresh are skipped.
            context?.getConversationsDB()?.moveToNormal(threadId)
            activity?.runOnUiThread(ThreadFragmentRunnable(fragment, 9))
        }
    }
}
