package systembars

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge

/** Draws the start pages edge to edge under the given status and navigation bar styles (androidx.activity). */
object SystemBarsHelper {
    fun enable(activity: ComponentActivity, statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) =
        activity.enableEdgeToEdge(statusBarStyle, navigationBarStyle)

    /** Bit 2 of [defaults] leaves the navigation bar at androidx's default style; else it takes [statusBarStyle]. */
    fun enableWithDefaults(activity: ComponentActivity, statusBarStyle: SystemBarStyle, defaults: Int) =
        if (defaults and 2 != 0) activity.enableEdgeToEdge(statusBarStyle)
        else activity.enableEdgeToEdge(statusBarStyle, statusBarStyle)
}
