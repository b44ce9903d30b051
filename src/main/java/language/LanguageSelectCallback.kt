/*
 * After an ad flow completes, opens the language screen's target intent, if one is configured,
 * with extra_replace_by_second_language set from the constructor flag. It then finishes the
 * activity either way.
 */
package language

import app.ads.tasks.AdCallbackTarget
import com.hk.draberex.startpage.language.BaseLanguageActivity

class LanguageSelectCallback(
    val activity: BaseLanguageActivity,
    val replaceBySecondLanguage: Boolean,
) : AdCallbackTarget {

    override fun onComplete() {
        val activity = activity
        val welcomeIntent = activity.config.targetIntent
        if (welcomeIntent != null) {
            welcomeIntent.putExtra(
                "extra_replace_by_second_language",
                replaceBySecondLanguage
            )
            activity.startActivity(welcomeIntent)
        }
        activity.finish()
    }
}
