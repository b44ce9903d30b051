package splashscreen

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.splashscreen.R

/**
 * The compat splash screen view of [activity]: constructing this inflates the library's
 * splash_screen_view layout and adds it on top of the window's root view.
 */
class SplashBinding(activity: Activity) {
    @JvmField
    val provider = Provider(activity)

    class Provider(activity: Activity) {
        private val root = activity.findViewById<View>(android.R.id.content)!!.rootView as ViewGroup
        private val view: View = LayoutInflater.from(activity).inflate(R.layout.splash_screen_view, root, false)

        init {
            root.addView(view)
        }

        fun getView(): View = view

        /** Takes the splash view off the window; calling it again does nothing. */
        fun remove() {
            (view.parent as ViewGroup?)?.removeView(view)
        }
    }
}
