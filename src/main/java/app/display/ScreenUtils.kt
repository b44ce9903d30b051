package app.display

import android.os.Build
import android.view.WindowManager
import androidx.annotation.RequiresApi

/** Window helpers for the full-screen ad dialogs. */
object ScreenUtils {

    /** Lets the window draw into the display cutout along the short edges (API 28+). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.P)
    fun updateCutoutMode(attributes: WindowManager.LayoutParams) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
