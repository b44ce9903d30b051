/*
 * Runs when an ad flow finishes on the language screen. With which 0 it first starts the config's
 * target intent, if one is set, and then finishes the activity. Any other value only finishes it.
 */
package language

import app.ads.tasks.AdCallbackTarget
import com.hk.draberex.startpage.language.BaseLanguageActivity

class LanguageFinishCallback(
    val activity: BaseLanguageActivity,
    val which: Int,
) : AdCallbackTarget {

    override fun onComplete() {
        val activity = activity
        when (which) {
            0 -> {
                val welcomeIntent = activity.config.targetIntent
                if (welcomeIntent != null) {
                    activity.startActivity(welcomeIntent)
                }
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}
