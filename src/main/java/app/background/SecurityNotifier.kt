/*
 * Runs a deferred step on a BaseSecurityTab: mode 0 passes its protection type and computed hash
 * to hashListener, and any other mode shows its default text through showMessage.
 */
package app.background

import com.android.messenger.color.core.base_simple.security.BaseSecurityTab
import util.AppLogger

class SecurityNotifier(
    val target: BaseSecurityTab,
    val mode:   Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val c = target
                c.hashListener.onResult(c.protectionType, c.computedHash)
            }

            else -> {
                val c = target
                c.showMessage(AppLogger.logger(c.context), c.context.getString(c.defaultTextRes))
            }
        }
    }
}
