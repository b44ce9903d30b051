/*
 * Handles a click by its type code. Codes 0 and 1 treat the target as a ConversationFragment: they
 * close the action mode of the spam or conversations adapter and switch the view model to tab 0 or
 * 1. Any other code treats the target as a NewConversationActivity and requests permission 5.
 */
package com.android.messenger.color.features.conversation

import android.view.View

internal class ClickDispatcher(val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val t = target
        when (type) {
            0 -> {
                // If the target is not of the class the code expects, this cast throws
                // ClassCastException.
                var f = t as com.android.messenger.color.features.conversation.ConversationFragment
                f.getOrCreateConversationsSpamAdapter().finishActionMode()
                var vm = f.conversationViewModel
                vm.updateTabIndex(0)
            }
            1 -> {
                var f = t as com.android.messenger.color.features.conversation.ConversationFragment
                f.getOrCreateConversationsAdapter().finishActionMode()
                var vm = f.conversationViewModel
                vm.updateTabIndex(1)
            }
            else -> {
                var activity = t as com.android.messenger.color.features.conversation.NewConversationActivity
                activity.handlePermission(5, InitContactsCallback(activity))
            }
        }
    }

}
