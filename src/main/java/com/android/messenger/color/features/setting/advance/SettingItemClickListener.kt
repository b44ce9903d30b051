/*
 * Dispatches clicks on rows of the advanced settings screen by an action code fixed at
 * construction. Code 0 toggles and stores the bubble setting. Codes 1 to 4 open a RadioDialog for
 * lock-screen visibility, action on message click, font size or MMS size limit, each with a
 * listener built from the same activity and binding. Any other code empties the recycle bin after
 * a confirmation. Every path except the message-click one logs a click event through the activity.
 */
package com.android.messenger.color.features.setting.advance

import android.view.View
import app.binding.SettingsScreenBinding
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.dialogs.RadioDialog
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

class SettingItemClickListener(
    val action:Int,
    val activity: SettingsActivity,
    val binding: SettingsScreenBinding
) : View.OnClickListener {

    /**
     * This constructor fixes action to 0, so listeners built this way always toggle the bubble
     * setting.
     */
    constructor(activity: SettingsActivity, binding: SettingsScreenBinding) : this(0, activity, binding)

    private fun showBubble() {
        activity.apply {
            // The checkbox is toggled first, and its new checked state is what gets saved, so the
            // preference mirrors the UI.
            binding.checkbox5.toggle()
            config.prefs.edit().putBoolean("are_bubble_enable", binding.checkbox5.isChecked).apply()
            if (binding.checkbox5.isChecked) {
                // ShowBubbleChatTask starts on a background thread only when bubbles were just
                // turned on. Turning them off starts no task.
                ensureBackgroundThread(ShowBubbleChatTask(this))
            }
            // The event name appends the stored boolean, e.g. btn_show_bubbletrue after enabling.
            pushActionEvent("click","btn_show_bubble"+config.prefs.getBoolean("are_bubble_enable" , false))

        }
    }

    private fun configLockSelectScreen() {
        activity.apply {
            pushActionEvent("click", "btn_lock_notification")
            val items = arrayListOf(
                RadioItem(1, getString(StringResources.sender_and_message)),
                RadioItem(2, getString(StringResources.sender_only)),
                RadioItem(3, getString(StringResources.nothing))
            )

            // The stored visibility defaults to 1 (sender and message) when unset, and that id
            // preselects the dialog item.
            val currentLockScreenVisibilitySetting = config.prefs.getInt("lock_screen_visibility", 1)
            val onClick=LockScreenVisibilityListener(activity,binding)
            RadioDialog(activity, items, currentLockScreenVisibilitySetting, onClick = onClick)
        }
    }

    private fun configActionOnMessageClick() {
        activity.apply {
            // Ids, not list positions, identify each choice: select text has id 4 but is listed
            // before the dropdown option with id 3.
            val items = arrayListOf(
                RadioItem(1, getString(StringResources.copy_code)),
                RadioItem(2, getString(StringResources.copy_to_clipboard)),
                RadioItem(4, getString(StringResources.select_text)),
                RadioItem(3, getString(StringResources.show_drowdown_menu))
            )

            val onClick=ActionOnMessageClickListener(activity,binding)
            RadioDialog(activity, items, config.actionOnMessageClickSetting, onClick = onClick)
        }
    }

    private fun configFontSize() {
        activity.apply {
            pushActionEvent("click", "btn_font_size")
            // Ids 0 to 4 run from small to extra large, and the stored config.fontSize preselects
            // the matching one.
            val items = arrayListOf(
                RadioItem(0, getString(R.string.small)),
                RadioItem(1, getString(R.string.medium)),
                RadioItem(2, getString(R.string.large)),
                RadioItem(3, getString(com.android.messenger.color.core.ui.R.string.larger)),
                RadioItem(4, getString(R.string.extra_large))
            )

            val onClick=FontSizeListener(activity,binding)
            RadioDialog(activity, items, config.fontSize, onClick = onClick)
        }
    }

    private fun configMmsFileSize() {
        activity.apply {
            // Each item carries its byte limit as its value: 2 MB is 2097152 (2 × 1024 × 1024),
            // 600 KB is 614400 (600 × 1024), and none uses -1.
            val items = arrayListOf(
                RadioItem(7, getString(StringResources.mms_file_size_limit_none), -1L),
                RadioItem(6, getString(StringResources.mms_file_size_limit_2mb), 2097152L),
                RadioItem(5, getString(StringResources.mms_file_size_limit_1mb), 1048576L),
                RadioItem(4, getString(StringResources.mms_file_size_limit_600kb), 614400L),
                RadioItem(3, getString(StringResources.mms_file_size_limit_300kb), 307200L),
                RadioItem(2, getString(StringResources.mms_file_size_limit_200kb), 204800L),
                RadioItem(1, getString(StringResources.mms_file_size_limit_100kb), 102400L),
            )

            // The stored limit is matched by value, not id; for example, a stored 307200 selects
            // id 3.
            val currentSize = items.firstOrNull { it.value == config.mmsFileSizeLimit }
            // An unknown stored limit falls back to the "none" option
            val selectedId = currentSize?.id ?: 7
            val onClick=MmsFileSizeLimitListener(activity, binding)
            RadioDialog(activity, items, selectedId , onClick = onClick)
            pushActionEvent("click", "btn_resize_send_mms_image")
        }
    }

    private fun emptyBin() {
        activity.apply {
            pushActionEvent("click", "btn_empty_recycle")
            // With an empty bin only a toast is shown. Otherwise a yes/no dialog must be confirmed
            // before EmptyRecycleBinListener runs.
            if (recycleBinMessagesCount == 0) {
                toast(StringResources.recycle_bin_empty)
            } else {
                SimpleDialog(
                    context = this,
                    param_id = "",
                    msg = StringResources.empty_recycle_bin_messages_confirmation,
                    positivebtn_resid = StringResources.yes,
                    negativebtn_resid = StringResources.no,
                    onConfirm = EmptyRecycleBinListener(activity ,binding)
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // Any code outside 0 to 4, including a negative one, falls to emptyBin.
        when(action){
            0-> {
                showBubble()
            }
            1->{
                configLockSelectScreen()
            }
            2->{
                configActionOnMessageClick()
            }
            3->{
                configFontSize()
            }
            4->{
                configMmsFileSize()
            }
            else -> {
                emptyBin()
            }
        }
    }
}
