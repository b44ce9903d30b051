/*
 * On each click, the switch is flipped and its new checked state is written into the base config.
 * setDefaultCallerIdApp is called only when the switch has just been turned on and isQPlus() is
 * true.
 */
package app.blocking

import android.view.View
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.utility.isQPlus
import com.android.messenger.color.features.block.ManageBlockedNumbersActivity

/**
 * Toggles a blocking switch of [activity] and stores its state:
 * mode 0 handles hidden numbers, any other mode handles unknown numbers.
 */
class BlockingToggleListener(private val activity: ManageBlockedNumbersActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.run {
                binding.hiddenNumbersSwitch.toggle()
                // This value is read after toggle(), so the stored flag matches the switch's new
                // state. For example, an unchecked switch becomes checked and stores true.
                getBaseConfig().blockHiddenNumbers = binding.hiddenNumbersSwitch.isChecked
                // Turning the switch off stores false and makes no setDefaultCallerIdApp call.
                if (binding.hiddenNumbersSwitch.isChecked) {
                    if (isQPlus()) {
                        setDefaultCallerIdApp()
                    }
                }
            }
            else -> activity.run {
                binding.unknownNumbersSwitch.toggle()
                getBaseConfig().blockUnknownNumbers = binding.unknownNumbersSwitch.isChecked
                if (binding.unknownNumbersSwitch.isChecked) {
                    if (isQPlus()) {
                        setDefaultCallerIdApp()
                    }
                }
            }
        }
    }

}
