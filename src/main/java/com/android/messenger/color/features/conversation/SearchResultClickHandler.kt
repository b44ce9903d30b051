/*
 * Opens the conversation thread for a tapped search result. It hides the keyboard and then starts
 * ThreadActivity from the fragment, with extras naming the thread, its title and the matched
 * message.
 */
package com.android.messenger.color.features.conversation

import android.content.Intent
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.models.ConversationSearchResult
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.thread.ThreadActivity

internal class SearchResultClickHandler(private val activity: BaseSimpleActivity, private val fragment: SearchMessageFragment) :
    Function1<Any, Unit> {

    override fun invoke(it: Any) {
        activity.hideKeyboard()
        val intent = Intent(activity, ThreadActivity::class.java)
        // Items other than a SearchResult throw ClassCastException here. For a conversation hit,
        // messageId is -1.
        with(it as ConversationSearchResult.SearchResult) {
            intent.apply {
                putExtra("thread_id", threadId)
                putExtra("thread_title", title)
                putExtra("searched_message_id", messageId)
                putExtra("was_protection_handled", true)
                putExtra("open_thread_conversation", true)
            }
        }

        fragment.startActivity(intent)
    }
}
