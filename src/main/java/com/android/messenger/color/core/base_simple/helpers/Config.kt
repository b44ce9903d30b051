package com.android.messenger.color.core.base_simple.helpers

import android.content.Context
import com.android.messenger.color.core.common.configs.BaseConfig

/**
 * The messenger's own settings, on top of the shared ones in BaseConfig.
 */
class Config(context: Context) : BaseConfig(context) {
    companion object {
        fun newInstance(context: Context) = Config(context)

        // What a tap on a message does
        const val MESSAGE_CLICK_NOTHING = 0
        const val MESSAGE_CLICK_COPY_CODE = 1
        const val MESSAGE_CLICK_COPY_TO_CLIPBOARD = 2
        const val MESSAGE_CLICK_SHOW_MENU = 3
        const val MESSAGE_CLICK_SELECT_TEXT = 4
    }

    /** Thread ids (as text) of the conversations pinned to the top. */
    var pinnedConversations: Set<String>
        get() = prefs.getStringSet("pinned_conversations", HashSet<String>())!!
        set(pinnedConversations) = prefs.edit().putStringSet("pinned_conversations", pinnedConversations).apply()

    var blockedKeywords: Set<String>
        get() = prefs.getStringSet("blocked_keywords", HashSet<String>())!!
        set(blockedKeywords) = prefs.edit().putStringSet("blocked_keywords", blockedKeywords).apply()

    /** Set when the SMS permissions were refused, so the settings page is offered next time. */
    var permissionSmsFail: Boolean
        get() = prefs.getBoolean("permission_sms_fail", false)
        set(fail) = prefs.edit().putBoolean("permission_sms_fail", fail).apply()

    /** Largest size in bytes for a picture sent by MMS; -1 for no limit. */
    var mmsFileSizeLimit: Long
        get() = prefs.getLong("mms_file_size_limit", 1024 * 1024)
        set(limit) = prefs.edit().putLong("mms_file_size_limit", limit).apply()

    var actionOnMessageClickSetting: Int
        get() = prefs.getInt("action_on_message_click", MESSAGE_CLICK_SHOW_MENU)
        set(action) = prefs.edit().putInt("action_on_message_click", action).apply()

    var lastBlockedNumbersExportPath: String
        get() = prefs.getString("last_blocked_numbers_export_path", "") ?: ""
        set(path) = prefs.edit().putString("last_blocked_numbers_export_path", path).apply()

    /** Whether deleted messages go to the recycle bin first. */
    var useRecycleBin: Boolean
        get() = prefs.getBoolean("use_recycle_bin", false)
        set(useRecycleBin) = prefs.edit().putBoolean("use_recycle_bin", useRecycleBin).apply()

    fun useRecycleBin(): Boolean = useRecycleBin

    var isArchiveEnabled: Boolean
        get() = prefs.getBoolean("is_archive_available", true)
        set(enabled) = prefs.edit().putBoolean("is_archive_available", enabled).apply()

    var useSwipeToArchive: Boolean
        get() = prefs.getBoolean("use_swipe_to_archive", true)
        set(use) = prefs.edit().putBoolean("use_swipe_to_archive", use).apply()

    fun showArchived(): Boolean = isArchiveEnabled

    fun showRecycleBin(): Boolean = useRecycleBin
}
