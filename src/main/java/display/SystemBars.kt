package display

import android.annotation.SuppressLint
import android.content.Context

/** Height in pixels of the status bar, the top margin that a snackbar at the top keeps clear of it. */
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getSystemBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
