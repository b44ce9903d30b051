package listeners

import android.view.View
import enums.ViewUtils

/**
 * Passes a click on to [listener] only if the previous accepted click is more than 2 seconds old.
 * The window is the one shared field ViewUtils.lastClickTime, so all throttled buttons share it; a
 * negative gap (the clock went back) also passes.
 */
class ThrottledClickListener(private val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (0 > now - ViewUtils.lastClickTime || now - ViewUtils.lastClickTime >= 2001L) {
            ViewUtils.lastClickTime = System.currentTimeMillis()
            listener.onClick(view)
        }
    }
}
