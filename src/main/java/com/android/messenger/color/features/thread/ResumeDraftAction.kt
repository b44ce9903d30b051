package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.database.helper.getSmsDraft
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.jvm.internal.Lambda
import tasks.SmsDraftRunnable

class ResumeDraftAction(val activity: FragmentActivity, val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment) {
            // Reads on the calling thread; with no stored draft, nothing is posted.
            this@ResumeDraftAction.activity.getSmsDraft(threadId)?.apply {
                runOnUiThread(SmsDraftRunnable(12, fragment, this))
            }
        }
    }
}
