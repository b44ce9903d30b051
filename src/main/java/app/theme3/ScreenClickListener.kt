/*
 * Click listener that picks one screen action from an integer type and casts the untyped target to
 * the class that branch expects, so a target of another class makes the cast throw
 * ClassCastException. The actions are: entering the main screen from theme choice, clearing an
 * edit field in three dialogs, finishing the archived conversations screen, opening contact
 * search, reporting an empty lock result and dismissing a lock-time sheet. Only types 0 to 6 are
 * matched by number, and every other value falls through to the last branch.
 */
package app.theme3

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ads.tasks.AdCallbackTarget as ActionRunnable
import ads.AdManager
import ads.RemoteConfig
import app.background.SecurityCallback
import app.billing.AppBillingClient
import app.binding.RadioGroupDialogBinding
import app.res4.ResourceIds
import com.android.messenger.color.app.choseTheme.StartedChooseThemeActivity
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.features.archived.ArchivedConversationsFragment
import com.android.messenger.color.features.block.AddBlockedKeywordDialog
import com.android.messenger.color.features.contact.ContactFragment
import com.android.messenger.color.features.setting.advance.ExportMessagesDialog
import com.android.messenger.color.features.setting.lock.LockBottomSheetFragment
import com.android.messenger.color.features.setting.lock.LockTimeBottomSheetFragment

class ScreenClickListener(private val target: Any?, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> { // StartedChooseThemeActivity: proceed directly for owners, else after an interstitial
                val context = target as StartedChooseThemeActivity

                // Owners of a billing product go straight to the main screen. Everyone else
                // reaches openMainScreen only through the callback handed to showAdOrSkip.
                if (AppBillingClient.getInstance().hasOwnedProduct()) {
                    context.openMainScreen()
                } else {
                    AdManager.getInstance().interLoadManager.showAdOrSkip(context, ActionRunnable { context.openMainScreen() })
                }
            }
            1 -> { // AdvanceSettingsHolder clear text
                val holder = target as ExportMessagesDialog
                (holder.binding.primaryView as MyEditText).text?.clear()
            }
            2 -> { // ArchivedConversationsFragment: finish, optionally after an interstitial
                val fragment = target as ArchivedConversationsFragment
                // The remote flag decides whether finish runs at once or from the showInter
                // callback. When the fragment has no activity, the safe call skips finish in both
                // paths.
                val isEnabled = RemoteConfig.getInstance().getBoolean("show_inter_ads_settings_after")

                if (isEnabled) {
                    fragment.showInter(false, Runnable { fragment.activity?.finish() })
                } else {
                    fragment.activity?.finish()
                }
            }
            3 -> { // AddBlockedKeywordDialog clear text
                val dialog = target as AddBlockedKeywordDialog
                (dialog.binding.firstView as MyEditText).text?.clear()
            }
            4 -> { // RadioGroupDialogBinding clear text
                val binding = target as RadioGroupDialogBinding
                (binding.firstView as MyEditText).text?.clear()
            }
            5 -> { // ContactFragment search click
                val fragment = target as ContactFragment
                // The click event is logged before navigating, so it is recorded even if
                // safeNavigateId does not move.
                fragment.pushActionEvent("click", "btn_search")
                NavHostFragment.findNavController(fragment).safeNavigateId(ResourceIds.action_homeFragment_to_searchContactFragment)
            }
            6 -> { // LockBottomSheetFragment: report an empty lock to the callback and dismiss
                val fragment = target as LockBottomSheetFragment
                // The parent fragment is tried first and then the host activity. If neither
                // implements SecurityCallback, nothing is reported, but the sheet is still
                // dismissed.
                val securityCallback = fragment.parentFragment as? SecurityCallback ?: (fragment.activity as? SecurityCallback)
                securityCallback?.securityCallback(
                    hash = "",
                    type = 0,
                    success = false
                )
                // Any exception thrown by dismiss is caught and dropped, so it never leaves the
                // click handler.
                try {
                    fragment.dismiss()
                } catch(ignored: Exception) { }
            }
            else -> { // LockTimeBottomSheetFragment close
                // Reached for every type above 6 and for any negative type.
                val fragment = target as LockTimeBottomSheetFragment
                fragment.dismiss()
            }
        }
    }
}
