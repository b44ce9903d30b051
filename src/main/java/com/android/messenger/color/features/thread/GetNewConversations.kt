/*
 * Resolves a contact from a URI and finds the conversation matching the fragment's thread. It
 * stores that conversation with the later of the old and new dates, then updates the title on the
 * UI thread.
 */
package com.android.messenger.color.features.thread

import android.net.Uri
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getConversations
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.database.helper.insertOrUpdateConversation
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import kotlin.math.max

class GetNewConversations(
    private val activity: BaseSimpleActivity,
    private val uri: Uri,
    private val fragment: ThreadFragment,
) : () -> Unit {
    override fun invoke() {
        val contact = SimpleContactsHelper(activity).getContactFromUri(
            uri = uri
        )

        // If the URI resolves to no contact, the work ends with no change.
        if (contact == null) return

        // Only a conversation whose threadId equals the fragment's current conversation's threadId
        // is taken. If the fragment has no conversation, nothing matches.
        val newConversation = activity.getConversations(
            fragment.threadId,
            arrayListOf(contact)
        ).firstOrNull { conversation ->
            conversation.threadId == fragment.conversation?.threadId
        }

        if (newConversation != null) {
            // The date never moves back. With a held date of 500 and a fetched date of 300, the
            // copy keeps 500. With no current conversation, -1 is compared, so the fetched date
            // wins.
            val updatedConversation = newConversation.copy(
                date = max(
                    fragment.conversation?.date ?: -1,
                    newConversation.date
                )
            )
            activity.insertOrUpdateConversation(conversation = updatedConversation)

            fragment.conversation = updatedConversation

            fragment.runOnUiThread {
                // The fragment may have been detached during the lookup, so the title update is
                // skipped then.
                if (fragment.isDetached || fragment.activity == null) {
                    return@runOnUiThread
                }

                ThreadFragment.updateTitle(fragment)
            }
        }
    }

}
