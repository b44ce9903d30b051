package com.android.messenger.color.core.base_simple.extensions

import app.conversation.ConversationUpdate
import org.greenrobot.eventbus.EventBus

/**
 * Tells the open conversation lists to reload (a [ConversationUpdate] without a conversation).
 */
fun postRefreshMessages() {
    EventBus.getDefault().post(ConversationUpdate())
}
