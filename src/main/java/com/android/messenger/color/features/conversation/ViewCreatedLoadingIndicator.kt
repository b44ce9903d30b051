/*
 * Collects a loading flag and toggles the progress indicator together with the no-conversations
 * placeholder.
 */
package com.android.messenger.color.features.conversation

import app.binding.ConversationFragmentBinding
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible

class ViewCreatedLoadingIndicator(private val fragment: ConversationFragment) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(p1: Boolean) {
        (fragment.binding as ConversationFragmentBinding).let {
            if (p1) {
                it.progressIndicator.show()
                // ViewCreatedConversationList also sets this placeholder's visibility, so
                // whichever collector runs last decides whether it shows.
                it.noConversationsPlaceholder.beVisible()
            } else {
                it.progressIndicator.b()
                it.noConversationsPlaceholder.beGone()
            }
        }
    }
}
