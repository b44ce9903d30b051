/*
 * Read-only typed accessors over the prefs inherited from BaseConfig, each falling back to a
 * default when its key is missing.
 */
package app.settings

import android.content.Context
import com.android.messenger.color.core.common.configs.BaseConfig

class ConversationConfig(context: Context) : BaseConfig(context) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val blockedKeywords: Set<String>
        get() = prefs.getStringSet("blocked_keywords", HashSet())!!

    val pinnedConversations: Set<String>
        get() = prefs.getStringSet("pinned_conversations", HashSet())!!

    val isRecycleBinEnabled: Boolean
        get() = prefs.getBoolean("use_recycle_bin", false)

    /**
     * Archive defaults to available, whereas the recycle bin defaults to off.
     */
    val isArchiveAvailable: Boolean
        get() = prefs.getBoolean("is_archive_available", true)
}
