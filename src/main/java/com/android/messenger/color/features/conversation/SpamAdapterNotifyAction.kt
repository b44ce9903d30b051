/*
 * Callback that asks the fragment to refresh its adapters when the spam adapter signals a change.
 */
package com.android.messenger.color.features.conversation

class SpamAdapterNotifyAction(private val fragment: ConversationFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.notifyAdapters()
    }
}
