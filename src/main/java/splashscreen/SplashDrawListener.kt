package splashscreen

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import splash.SplashScreen

/**
 * Holds back drawing of [content] while the keep-on-screen condition stored in [splash]'s target
 * says so. [kind] 0, the only one built, is the pre-draw hook set by
 * SplashScreen.attachPreDrawListener.
 */
class SplashDrawListener(
    private val splash: SplashScreen,
    private val content: View,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if ((splash.target as KeepOnScreenCondition).shouldKeepOnScreen()) {
            return false
        }
        content.viewTreeObserver.removeOnPreDrawListener(this)
        // A splash view that was laid out while the condition held is taken down now.
        (splash.payload as SplashBinding?)?.provider?.remove()
        return true
    }
}
