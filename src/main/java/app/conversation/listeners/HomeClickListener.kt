/*
 * Handles several home screen clicks with one listener class, where the action value fixed at
 * construction picks the branch. Most branches first log a click event through the fragment, then
 * navigate, store a preference flag or start an activity. Branches 2 and 3 open the new
 * conversation screen in the same way, and only 2 logs an event.
 */
package app.conversation.listeners

import android.content.Intent
import android.view.View
import app.binding.ConversationFragmentBinding
import appcontext.AppContextHolder
import com.android.messenger.color.R
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.conversation.NewConversationActivity
import com.android.messenger.color.features.setting.spam.SpamActivity
import com.google.android.material.card.MaterialCardView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment

class HomeClickListener(private val fragment: ConversationFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Navigates with the lock screen action id, after logging the event.
            0 -> {
                fragment.pushActionEvent("click", "btn_lock_screen")
                NavHostFragment.findNavController(fragment).safeNavigateId(R.id.action_homeFragment_to_lockScreenFragment)
            }
            1 -> {
                // Stores true under the lock key before hiding the passcode card. The hide acts
                // only on the current binding's view.
                AppContextHolder.getAppContext().getSharedPrefs().set("key.save_enable_lock_home", true)
                ((fragment.binding as ConversationFragmentBinding).layoutPasscodeLock.root as MaterialCardView).beGone()
            }
            2 -> {
                fragment.pushActionEvent("click", "btn_new")
                val activity = fragment.activity
                // A null activity only skips hiding the keyboard; the intent is still built and
                // started.
                if (activity != null) {
                    activity.hideKeyboard()
                }
                val intent = Intent(fragment.context, NewConversationActivity::class.java)
                // Both new conversation branches pass this flag set to true.
                intent.putExtra("open_new_conversation", true)
                fragment.startActivity(intent)
            }
            3 -> {
                val activity = fragment.activity
                if (activity != null) {
                    activity.hideKeyboard()
                }
                val intent = Intent(fragment.context, NewConversationActivity::class.java)
                intent.putExtra("open_new_conversation", true)
                fragment.startActivity(intent)
            }
            4 -> {
                fragment.pushActionEvent("click", "btn_search")
                NavHostFragment.findNavController(fragment).safeNavigate(ActionOnlyNavDirections(R.id.action_homeFragment_to_searchMessageFragment))
            }
            else -> {
                // Any action value other than 0 to 4 lands here. The flag is stored before the
                // banner update and the spam screen start, so updateAutoSpamBanner runs after the
                // new value is written.
                fragment.pushActionEvent("click", "btn_setting_auto_spam")
                AppContextHolder.getAppContext().getSharedPrefs().set("key.save_enable_auto_spam_home", true)
                fragment.updateAutoSpamBanner()
                fragment.startActivity(Intent(fragment.context, SpamActivity::class.java))
            }
        }
    }
}
