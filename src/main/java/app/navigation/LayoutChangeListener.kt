package app.navigation

import android.view.View
import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
import splash.SplashScreen
import splashscreen.SplashBinding

/**
 * Layout hook of the compat splash view. [kind] 2, the only one built, comes from
 * SplashScreen.showSplash: [owner] is the SplashScreen and [payload] its SplashBinding.
 */
class LayoutChangeListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Nothing happens until the splash view is attached; after that this runs once.
        if (!view.isAttachedToWindow) {
            return
        }
        view.removeOnLayoutChangeListener(this)
        val splash = owner as SplashScreen
        val binding = payload as SplashBinding
        // While the keep-on-screen condition holds, the binding is stored for the pre-draw hook,
        // which removes the view once the condition clears.
        if ((splash.target as KeepOnScreenCondition).shouldKeepOnScreen()) {
            splash.payload = binding
        } else {
            binding.provider.remove()
        }
    }
}
