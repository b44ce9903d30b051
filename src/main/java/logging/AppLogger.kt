package logging

import android.content.pm.ApplicationInfo
import android.util.Log
import appcontext.AppContextHolder

/**
 * Debug logging of the ad and start-page code. Messages are written only in a debuggable build
 * of the app; release builds stay silent.
 */
object AppLogger {

    /** True when the running app is a debuggable build (false before the app context is set). */
    @JvmStatic
    fun isDebug(): Boolean = try {
        (AppContextHolder.getAppContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (e: IllegalStateException) {
        false
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        if (isDebug()) Log.d(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) = log(tag, message)
}
