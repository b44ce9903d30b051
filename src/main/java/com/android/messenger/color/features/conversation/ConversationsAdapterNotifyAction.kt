/*
 * Callback that asks the fragment to refresh its adapters when the inbox adapter signals a change.
 */
package com.android.messenger.color.features.conversation

class ConversationsAdapterNotifyAction(private val fragment: ConversationFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.notifyAdapters()
    }
}
