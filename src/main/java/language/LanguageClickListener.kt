/*
 * Handles the buttons of the language screen, chosen by which. Both 0 and 1 save the adapter's
 * selected language and report it to the activity, or show a toast when nothing is selected. They
 * differ only in the tracking name they send. Any other value is the back action: it either shows
 * an interstitial and finishes the activity from LanguageFinishCallback, or finishes the activity
 * at once.
 */
package language

import ads.AdManager
import android.view.View
import android.widget.Toast
import com.hk.draberex.startpage.language.BaseLanguageActivity
import enums.ViewUtils.showInterAd as showInterstitial
import app.res3.StringRes
import settings.LanguageSettings

class LanguageClickListener(
    val activity: BaseLanguageActivity,
    val which: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (which) {
            0 ->  {
                // The language is saved before onLanguageSelected runs. The boolean passed to it
                // is true only when the picked item differs from activity.selectedLanguage.
                val selectedItem = activity.adapter.getSelectedItem()
                selectedItem?.let {
                    LanguageSettings.saveLanguage(activity, it)
                    activity.onLanguageSelected(
                        it != activity.selectedLanguage,
                        it
                    )
                } ?: run {
                    Toast.makeText(activity, StringRes.please_select_language, Toast.LENGTH_SHORT)
                        .show()
                }
                // The click event is pushed even when no item was selected and only the toast was
                // shown.
                if (activity.config.trackingClickItems) activity.pushActionEvent(
                    "click",
                    "btn_" + activity.config.doneButtonTrackingName
                )
            }
            1 ->  {
                val selectedItem = activity.adapter.getSelectedItem()
                selectedItem?.let {
                    LanguageSettings.saveLanguage(activity, it)
                    activity.onLanguageSelected(
                        it != activity.selectedLanguage,
                        it
                    )
                } ?: run {
                    Toast.makeText(activity, StringRes.please_select_language, Toast.LENGTH_SHORT)
                        .show()
                }
                // Same as branch 0 except that the tracking name is the fixed btn_done rather than
                // the one from config.
                if (activity.config.trackingClickItems) activity.pushActionEvent("click", "btn_done")
            }
            else -> {
                val activity = activity
                // With the interstitial enabled, the activity is finished only once the ad flow
                // completes. LanguageFinishCallback with 1 does nothing but finish it.
                if (activity.config.showInterWhenBackSettings) {
                    val loadManager = AdManager.getInstance().getInterLoadManager()
                    val interLoadManager = loadManager
                    val screen = activity.screen.orEmpty()
                    val finishCallback = LanguageFinishCallback(activity, 1)
                    showInterstitial(
                        interLoadManager,
                        activity,
                        screen,
                        "",
                        false,
                        finishCallback
                    )
                } else activity.finish()
            }
        }
    }
}
