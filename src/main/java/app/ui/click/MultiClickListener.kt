/*
 * Routes one click to one of several handlers picked by kind, casting the three constructor
 * objects to whatever that handler needs. The handlers validate and save a conversation rename,
 * open popup menus for a blocked number or keyword, collapse a native ad, open the thread for the
 * current participants, cycle the chosen SIM card, and save a blocked number. No state is kept
 * between clicks. If an object's runtime type does not fit the kind, the cast throws
 * ClassCastException at click time.
 */
package app.ui.click

// used only by a case left out or staged: import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
// used only by a case left out or staged: import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.adapters.BlockedNumberMenuListener
import com.android.messenger.color.core.base_simple.adapters.BlockedNumbersAdapter
import com.android.messenger.color.core.base_simple.extensions.addBlockedNumber
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.deleteBlockedNumber
import com.android.messenger.color.core.database.helper.getThreadIds
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.models.SIMCard
import com.android.messenger.color.core.ui.extensions.value
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.block.AddBlockedNumberDialog
import com.android.messenger.color.features.block.BlockedKeywordMenuListener
import com.android.messenger.color.features.block.ManageBlockedKeywordsAdapter
import com.android.messenger.color.features.conversations_detail.RenameConversationDialog
import com.android.messenger.color.features.thread.ThreadActivity
import com.android.messenger.color.features.thread.ThreadFragment
import app.binding.MultiTypeBinding
import app.binding.RadioGroupDialogBinding
// used only by a case left out or staged: import app.binding.SearchScreenBinding
import app.conversation.binding.MultiLayoutBinding
import app.nativead.NativeAdHelper
import app.nativead.NativeAdViewHolder
import app.res4.MenuRes
import app.res4.StringResources
import app.res4.StyleRes
// left out with kind 5: import text.StringCodec
import databinding.FragmentThreadBinding

// One listener shared by several click targets; the meaning of the three objects depends on kind.
class MultiClickListener(
    val target: Any,
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read. Any kind value with no branch of its own, negatives
     * included, falls to the keyword-menu branch at the end.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as MultiTypeBinding
                val dialog = owner as RenameConversationDialog
                val alertDialog = payload as androidx.appcompat.app.AlertDialog
                val newName = (binding.contentView as MyEditText).text.toString()
                // Only a truly empty string is rejected, so a name of spaces passes. On rejection
                // the dialog stays open so the user can retry.
                if (newName.isEmpty()) {
                    dialog.activity.toast(StringResources.empty_name)
                } else {
                    // The callback runs before the dismiss, so it still sees the dialog open.
                    dialog.callback(newName)
                    alertDialog.dismiss()
                }
            }
            1 -> {
                val adapter = target as BlockedNumbersAdapter
                val binding = owner as MultiTypeBinding
                val blockedNumber = payload as BlockedNumber
                val anchor = binding.contentView
                // Any running selection mode is ended first, so the menu acts on this single entry
                // rather than a selection.
                adapter.finishActionMode()
                // The dark popup style comes from this wrapper, not from the activity's own theme.
                val wrapper = ContextThemeWrapper(adapter.activity, StyleRes.AppTheme_PopupMenuDarkStyle)
                // Gravity.END lines the popup up with the end edge of the row's content view.
                PopupMenu(wrapper, anchor, Gravity.END).apply {
                    inflate(MenuRes.cab_blocked_numbers)
                    // The listener keeps this adapter and the number captured at click time.
                    setOnMenuItemClickListener(BlockedNumberMenuListener(adapter, blockedNumber))
                    show()
                }
            }
            2 -> {
                val helper = target as NativeAdHelper
                val holder = owner as NativeAdViewHolder
                // The media view is hidden, which is why the root goes back to WRAP_CONTENT below.
                holder.getMedia().ifPresent { (it as View).visibility = View.GONE }
                (payload as View).visibility = View.GONE
                // Once the media and payload views are gone, the root shrinks to its content
                // instead of keeping a fixed height with blank space. Assigning layoutParams back
                // requests a new layout.
                val root = holder.view
                val layoutParams = root.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    root.layoutParams = layoutParams
                    // The ad label is hidden only when the root had layout params; otherwise only
                    // the two views above are hidden.
                    holder.adLabel?.visibility = View.GONE
                }
            }
            3 -> {
                val activity = target as BaseSimpleActivity
                val binding = owner as FragmentThreadBinding
                val fragment = payload as ThreadFragment
                activity.hideKeyboard()
                binding.threadAddContacts.beGone()
                // A set drops repeats, so two participants sharing one normalized number add it
                // once.
                val numbers = HashSet<String>()
                for (contact in fragment.participants) {
                    // Contacts whose phoneNumbers is null add nothing.
                    contact.phoneNumbers?.forEach { numbers.add(it.normalizedNumber) }
                }
                val threadId = activity.getThreadIds(numbers)
                // When the participants still map to the open thread, nothing is launched and only
                // the add-contacts row is gone.
                if (fragment.threadId != threadId) {
                    activity.hideKeyboard()
                    val intent = Intent(activity, ThreadActivity::class.java)
                    intent.putExtra("thread_id", threadId)
                    // CLEAR_TOP closes activities above an existing ThreadActivity in the task
                    // before the new thread is shown.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragment.startActivity(intent)
                }
            }
            4 -> {
                val fragment = target as ThreadFragment
                val numbers = owner as ArrayList<String>
                val activity = payload as FragmentActivity
                // The event is logged before the selection changes.
                fragment.pushActionEvent("click", "btn_choose_sim")
                // Cycle to the next available SIM card
                val nextIndex = fragment.pendingActionType + 1
                // SetupSIMSelectorAction fills contactViews with the SIMCard choices and keeps the
                // chosen index in pendingActionType.
                val sims = fragment.contactViews as List<*>
                // Wraps around with modulo: with two cards and pendingActionType 1, nextIndex is 2
                // and the new index is 0. An empty list makes this a division by zero and throws
                // ArithmeticException.
                fragment.pendingActionType = nextIndex % sims.size
                val simCard = sims[fragment.pendingActionType] as SIMCard
                // The card's id, not its label, is shown next to the message box.
                fragment.binding.messageHolder.threadSelectSimNumber.text =
                    simCard.id.toString()
                val subscriptionId = simCard.subscriptionId
                for (number in numbers) {
                    // Each recipient number gets its own key, such as use_sim_id_123, holding the
                    // subscription id; apply() writes in the background. With no numbers nothing
                    // is saved, but the toast still shows.
                    activity.config.prefs.edit().putInt("use_sim_id_" + number, subscriptionId).apply()
                }
                activity.toast(simCard.label)
            }
            // left out: kind 5 reads hidden strings through StringCodec, which no decoder may stand for
            /*
            5 -> {
                val activity = target as Activity
                val appId = payload as String
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(
                    StringCodec.decode("=di?sliated/sppa/erots/moc.elgoog.yalp//:sptth").toString() + appId
                )
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package is absent. In that case the dialog
                // below is not dismissed.
                intent.setPackage(StringCodec.decode("gnidnev.diordna.moc").toString())
                activity.startActivity(intent)
                (owner as AlertDialog).dismiss()
            }
            */
            6 -> {
                val binding = target as RadioGroupDialogBinding
                val dialog = owner as AddBlockedNumberDialog
                val alertDialog = payload as androidx.appcompat.app.AlertDialog
                // The text comes from firstView, not from a view named for numbers.
                val newNumber = (binding.firstView as MyEditText).value
                val activity = dialog.activity
                val originalNumber = dialog.originalNumber
                // When an existing entry is edited to a new number, the old one is removed first,
                // so the edit replaces it instead of adding a second entry.
                if (originalNumber != null && newNumber != originalNumber.number) {
                    activity.deleteBlockedNumber(originalNumber.number)
                }
                // An empty field adds nothing, so clearing an edited entry just deletes it. Each
                // ".*" becomes "*", so "123.*" is stored as "123*".
                if (newNumber.isNotEmpty()) {
                    activity.addBlockedNumber(
                        if (newNumber.contains(".*")) newNumber.replace(".*", "*") else newNumber
                    )
                }
                // The callback and dismiss run every time, even when nothing was added or deleted.
                dialog.callback()
                alertDialog.dismiss()
            }
            else -> {
                val adapter = target as ManageBlockedKeywordsAdapter
                val binding = owner as MultiLayoutBinding
                val blockedKeyword = payload as String
                val anchor = binding.tertiaryView
                // Same flow as the blocked-number menu, but the anchor is tertiaryView and the
                // keyword string goes to the listener.
                adapter.finishActionMode()
                val wrapper = ContextThemeWrapper(adapter.activity, StyleRes.AppTheme_PopupMenuDarkStyle)
                PopupMenu(wrapper, anchor, Gravity.END).apply {
                    inflate(MenuRes.cab_blocked_keywords)
                    setOnMenuItemClickListener(BlockedKeywordMenuListener(adapter, blockedKeyword))
                    show()
                }
            }
        }
    }
}
