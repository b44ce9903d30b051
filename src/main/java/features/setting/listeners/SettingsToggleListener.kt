/*
 * Click listener that flips one settings checkbox chosen by type and saves its new checked state
 * under a SharedPreferences key with the androidx edit extension. It then logs an event whose name
 * ends with the value read back from prefs. The toggle has to come before the write, because the
 * stored value is taken from isChecked after the flip. Types above 6 fall through to the
 * long-message MMS box.
 */
package features.setting.listeners

import android.view.View
import androidx.core.content.edit
import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.features.setting.advance.SettingsActivity

class SettingsToggleListener(private val type: Int, private val activity: SettingsActivity, private val binding: SettingsScreenBinding) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                binding.checkBox.toggle()
                activity.getConfig().prefs.edit { putBoolean("smart_suggestion_enable", binding.checkBox.isChecked) }
                // Because the key was just written and apply updates the in-memory prefs, the
                // default of true is not used. For example, unchecking logs
                // btn_next_smart_suggestionfalse, with no underscore before the value.
                activity.pushActionEvent("click", "btn_next_smart_suggestion${activity.getConfig().prefs.getBoolean("smart_suggestion_enable", true)}")
            }
            1 -> {
                binding.checkbox6.toggle()
                activity.getConfig().prefs.edit { putBoolean("show_character_counter", binding.checkbox6.isChecked) }
                activity.pushActionEvent("click", "btn_show_count_${activity.getConfig().prefs.getBoolean("show_character_counter", false)}")
            }
            2 -> {
                binding.checkbox7.toggle()
                activity.getConfig().prefs.edit { putBoolean("use_recycle_bin", binding.checkbox7.isChecked) }
                // This branch also shows or hides row4 in the activity's own binding, using
                // config's useRecycleBin() rather than reading the key directly.
                activity.binding.row4.beVisibleIf(activity.getConfig().useRecycleBin())
                activity.pushActionEvent("click", "btn_move_item_recycle_${activity.getConfig().useRecycleBin()}")
            }
            3 -> {
                binding.checkbox4.toggle()
                activity.getConfig().prefs.edit { putBoolean("send_on_enter", binding.checkbox4.isChecked) }
                // Example: if checkbox4 was unchecked, the click checks it, stores true and logs
                // btn_enter_send_true.
                activity.pushActionEvent("click", "btn_enter_send_${activity.getConfig().prefs.getBoolean("send_on_enter", false)}")
            }
            4 -> {
                binding.checkbox8.toggle()
                activity.getConfig().prefs.edit { putBoolean("use_simple_characters", binding.checkbox8.isChecked) }
                activity.pushActionEvent("click", "btn_remove_sending_${activity.getConfig().prefs.getBoolean("use_simple_characters", false)}")
            }
            5 -> {
                binding.checkbox1.toggle()
                activity.getConfig().prefs.edit { putBoolean("enable_delivery_reports", binding.checkbox1.isChecked) }
                activity.pushActionEvent("click", "btn_delivery_report_${activity.getConfig().prefs.getBoolean("enable_delivery_reports", false)}")
            }
            6 -> {
                binding.checkbox2.toggle()
                activity.getConfig().prefs.edit { putBoolean("send_group_message_mms", binding.checkbox2.isChecked) }
                activity.pushActionEvent("click", "btn_group_message_mms_${activity.getConfig().prefs.getBoolean("send_group_message_mms", false)}")
            }
            else -> {
                binding.checkbox3.toggle()
                // Reached for every type above 6 and for any negative type, and it follows the
                // same toggle, store and log order as the branches above.
                activity.getConfig().prefs.edit { putBoolean("send_long_message_mms", binding.checkbox3.isChecked) }
                activity.pushActionEvent("click", "btn_long_message_mms_${activity.getConfig().prefs.getBoolean("send_long_message_mms", false)}")
            }
        }
    }
}
