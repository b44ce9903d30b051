package com.android.messenger.color.features.thread

import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.utility.extensions.saveSmsDraft
import com.android.messenger.color.core.database.helper.deleteSmsDraft
import com.android.messenger.color.core.ui.extensions.getValue
import kotlin.jvm.internal.Lambda

class SaveDraftAction(val activity: FragmentActivity, val fragment: ThreadFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        with (fragment){
            val text = binding.messageHolder.threadTypeMessage.getValue()
            val attachments = getAttachmentSelections()
            // Only plain text without attachments is saved as a draft. Empty text or any
            // attachment deletes the stored draft.
            if (text.isNotEmpty() && attachments.isEmpty()) {
                this@SaveDraftAction.activity.saveSmsDraft(text, threadId)
            } else {
                this@SaveDraftAction.activity.deleteSmsDraft(threadId)
            }
        }
    }
}
