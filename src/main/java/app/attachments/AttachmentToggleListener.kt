/*
 * Click handler for the two attachment-picker buttons: buttonType 0 targets panel mode 0 and any
 * other value targets mode 1. If the attachment holder is already visible in that mode, the tap
 * returns to the keyboard through applyKeyboardAdjust. Otherwise it hides the keyboard and opens
 * the picker in that mode. Insets are requested again either way so the layout adjusts.
 */
package app.attachments

import android.view.View
import databinding.FragmentThreadBinding.MessageHolderBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.isVisible
import com.android.messenger.color.features.thread.ThreadFragment

class AttachmentToggleListener(
	val sideMenuView: MessageHolderBinding,
	val fragment: ThreadFragment,
	val activity: BaseSimpleActivity,
	val buttonType: Int
) : View.OnClickListener {

	override fun onClick(view: View?) {
		when(buttonType) {
			0 -> {
				// A second tap on the same button while its panel is open acts as a toggle back to
				// typing.
				if (sideMenuView.attachmentContentHolder.isVisible() && fragment.attachmentPanelMode == 0) {
					fragment.applyKeyboardAdjust(activity.window, sideMenuView.threadTypeMessage)
				} else {
					activity.hideKeyboard()
					fragment.openPickerPanel(0)
				}
				activity.window.decorView.requestApplyInsets()
			}
			else -> {
				if (sideMenuView.attachmentContentHolder.isVisible() && fragment.attachmentPanelMode == 1) {
					fragment.applyKeyboardAdjust(activity.window, sideMenuView.threadTypeMessage)
				} else {
					activity.hideKeyboard()
					fragment.openPickerPanel(1)
				}
				activity.window.decorView.requestApplyInsets()
			}
		}
	}
}
