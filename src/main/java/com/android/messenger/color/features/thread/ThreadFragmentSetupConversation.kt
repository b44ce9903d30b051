/*
 * Reads the conversation for the fragment's current threadId on a background thread and stores it
 * on the fragment. Later steps, such as createTemporaryThread, read it from there.
 */
package com.android.messenger.color.features.thread

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.helper.conversationsDB

/**
 * Фоновое тело для ThreadFragment.setupConversation():
 * загружает Conversation из БД по threadId.
 */
internal class ThreadFragmentSetupConversation(
    private val activity: BaseSimpleActivity,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        val conversationsDB = this@ThreadFragmentSetupConversation.activity.conversationsDB
        // The lookup can return null when no row matches. Either way the fragment's field is
        // overwritten.
        this@ThreadFragmentSetupConversation.fragment.conversation = conversationsDB.getConversationWithThreadId(this@ThreadFragmentSetupConversation.fragment.threadId)
    }
}
