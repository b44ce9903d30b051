/*
 * Collects a pair of lists, inbox items first and spam items second, and updates the view from
 * them. Each list's emptiness decides whether its fast scroller or its placeholder shows. Then
 * both adapters receive data, but only when HomeViewModel reports the conversations as unlocked;
 * otherwise they get empty lists.
 */
package com.android.messenger.color.features.conversation

import app.binding.ConversationFragmentBinding
import com.android.messenger.color.core.utility.extensions.beGoneIf
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.features.home.HomeViewModel
import app.conversation.listeners.ListItem
import app.res4.StringResources

class ViewCreatedConversationList(private val fragment: ConversationFragment) : suspend (Pair<List<ListItem>, List<ListItem>>) -> Unit {
    override suspend operator fun invoke(p1: Pair<List<ListItem>, List<ListItem>>) {
        val cs = p1.first
        // With an empty inbox list the fast scroller is hidden and both inbox placeholders are
        // shown; with any items the reverse holds.
        val isCs = cs.isEmpty()
        (fragment.binding as ConversationFragmentBinding).let {
            it.conversationsFastscroller.beGoneIf(isCs)
            it.noConversationsPlaceholder.beVisibleIf(isCs)
            // The placeholder text is set on every call, whether or not the placeholder is
            // visible.
            it.noConversationsPlaceholder.text = fragment.getString(StringResources.no_conversations_found)
            it.noConversationsPlaceholder2.beVisibleIf(isCs)
        }
        val sp = p1.second
        val isSp = sp.isEmpty()
        (fragment.binding as ConversationFragmentBinding).let {
            it.conversationsSpamFastscroller.beGoneIf(isSp)
            it.noSpamPlaceholder.beVisibleIf(isSp)
        }
        // Visibility above follows the real data, not the lock state: while locked with five inbox
        // items, the fast scroller stays visible and the placeholder hidden, yet the adapter is
        // empty.
        if (!((fragment.homeViewModel.value as HomeViewModel).conversationUnlocked.value as Boolean)) {
            fragment.inboxAdapter.submitList(emptyList<ListItem>())
            fragment.spamAdapter.submitList(emptyList<ListItem>())
        } else {
            // p1.first is the same list as cs.
            ConversationsAdapter.submitConversations(fragment.inboxAdapter, p1.first)
            ConversationsAdapter.submitConversations(fragment.spamAdapter, sp)
        }
    }
}
