/*
 * Sends the thread's message when Enter is released; the key-down and other keys return false so
 * the view still handles them.
 */
package app.attachments

import android.view.KeyEvent
import android.view.View
import com.android.messenger.color.features.thread.ThreadFragment

class EnterKeyUpListener(val fragment: ThreadFragment) : View.OnKeyListener {

	override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
			fragment.sendMessage()
			return true
		}
		return false
	}
}
