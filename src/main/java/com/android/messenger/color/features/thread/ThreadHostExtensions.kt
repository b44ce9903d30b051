package com.android.messenger.color.features.thread

import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.toast

/**
 * Whether the activity uses the tablet layout (the is_tablet resource), where the thread sits
 * beside the conversation list.
 */
val BaseSimpleActivity.isTablet: Boolean
    get() = resources.getBoolean(R.bool.is_tablet)

/**
 * Tells the user to pick a conversation, once the open thread has gone (deleted or restored from
 * the recycle bin) on a tablet layout.
 */
fun BaseSimpleActivity.showSelectConversationPrompt() {
    toast(R.string.select_conversation_prompt)
}
