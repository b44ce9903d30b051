/*
 * Click listener for the settings screen that turns an integer type into one action: customising
 * notifications, importing files, or opening the blocked numbers, spam or blocked keywords screen
 * through startActivityWithAds. Types other than 0 to 3 fall through to the blocked keywords
 * screen.
 */
package features.setting.listeners

import android.content.Intent
import android.view.View
import com.android.messenger.color.features.block.ManageBlockedKeywordsActivity
import com.android.messenger.color.features.block.ManageBlockedNumbersActivity
import com.android.messenger.color.features.setting.advance.SettingsActivity
import com.android.messenger.color.features.setting.spam.SpamActivity

class SettingsNavListener(private val activity: SettingsActivity, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                activity.pushActionEvent("click", "btn_notification")
                activity.launchCustomizeNotificationsIntent()
            }
            1 -> {
                activity.pushActionEvent("click", "btn_import")
                // toTypedArray copies pendingFiles into a new array, so the launcher gets the list
                // as it stands at click time.
                activity.importer.launch(activity.pendingFiles.toTypedArray())
            }
            2 -> {
                activity.pushActionEvent("click", "btn_manage_block_number")
                activity.startActivityWithAds(Intent(activity, ManageBlockedNumbersActivity::class.java), false)
            }
            // Unlike the other branches, this one logs no action event before starting the
            // activity.
            3 -> { // spam feature
                activity.startActivityWithAds(Intent(activity, SpamActivity::class.java), false)
            }
            else -> {
                activity.pushActionEvent("click", "btn_manage_block_key")
                activity.startActivityWithAds(Intent(activity, ManageBlockedKeywordsActivity::class.java), false)
            }
        }
    }
}
