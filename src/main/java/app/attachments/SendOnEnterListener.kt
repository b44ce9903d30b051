/*
 * Turns the keyboard's Send action into a synthetic Enter key-up sent through the activity, so an
 * Enter key-up listener on the focused view can send.
 */
package app.attachments

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity

class SendOnEnterListener(val activity: BaseSimpleActivity) : TextView.OnEditorActionListener {

	override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
		return if (actionId == EditorInfo.IME_ACTION_SEND) {
			// Only an ACTION_UP event is built, which is what EnterKeyUpListener reacts to.
			activity.dispatchKeyEvent(
				KeyEvent(
					KeyEvent.ACTION_UP,
					KeyEvent.KEYCODE_ENTER
				)
			)
			true
		} else {
			false
		}
	}
}
