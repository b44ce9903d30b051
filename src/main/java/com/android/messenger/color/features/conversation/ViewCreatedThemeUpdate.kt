/*
 * Applies a theme to both conversation adapters when the UI state carries one.
 */
package com.android.messenger.color.features.conversation

import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

class ViewCreatedThemeUpdate(private val fragment: ConversationFragment) : suspend (UiState<ThemeDetail?>) -> Unit {
    override suspend operator fun invoke(p1: UiState<ThemeDetail?>) {
        // If data or its theme is null, the adapters are left unchanged.
        p1.data?.theme?.let {
            // The getOrCreate calls build an adapter if none exists yet, so the theme is never
            // skipped because an adapter is missing.
            fragment.getOrCreateConversationsAdapter().applyTheme(it)
            fragment.getOrCreateConversationsSpamAdapter().applyTheme(it)
        }
    }
}
