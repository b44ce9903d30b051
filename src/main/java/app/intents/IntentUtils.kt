package app.intents

import android.content.Context
import android.content.Intent

object IntentUtils {
    /** The app's own start screen, the messaging home of the default SMS app; null when it has none. */
    @JvmStatic
    fun defaultSmsIntent(context: Context): Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
}
