/*
 * Routes clicks from many screens through one View.OnClickListener, picking the action by the
 * integer kind. onClick casts owner and payload back to the types that kind expects, then either
 * forwards to a handler on owner or does a small job inline. The caller must pair kind with an
 * owner and payload of matching types; a mismatch is not caught when the listener is built and
 * only throws a ClassCastException when the view is clicked. Several branches write shared
 * preferences through config before calling back. The dialog branches dismiss their AlertDialog
 * only once their checks pass.
 */
package app.conversation.listeners

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import adapters.ActionViewHolder
import adapters.ContactViewHolder
import com.android.messenger.color.core.ui.R as AppR
import app.binding.ActivitySpamBinding
import app.contacts.ContactAdapter
import app.storage.PropertyDialog
import app.theme.preview.ThemePreviewAdapter
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.showLocationOnMap
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.data.models.NewExploreModel2
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.models.VCardPropertyWrapper
import com.android.messenger.color.core.models.VCardWrapper
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.extensions.addPageFragment
import com.android.messenger.color.core.ui.extensions.getValue
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuItem
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuItemPopup
import com.android.messenger.color.core.ui.views.bottom_action_menu.BottomActionMenuView
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.isAValidFilename
import com.android.messenger.color.core.utility.extensions.toArrayList
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.conversation.ConversationsAdsViewHolder
import com.android.messenger.color.features.conversation.NewConversationActivity
import com.android.messenger.color.features.explore.NewThemeExplore2Adapter
import com.android.messenger.color.features.my_theme.MyListThemeFragment
import com.android.messenger.color.features.setting.advance.ExportMessagesDialog
import com.android.messenger.color.features.setting.spam.SpamActivity
import com.android.messenger.color.features.sticker_detail.StickerDetailFragment
import com.android.messenger.color.features.thread.ThreadFragment
import com.android.messenger.color.features.thread.dialogs.ThreadDialogs
import com.android.messenger.color.features.vcard_viewer.VCardViewerAdapter
import com.android.messenger.color.features.block.AddBlockedKeywordDialog
import com.google.android.material.timepicker.MaterialTimePicker
import com.hk.draberex.ads.admob.native_new.NativeBannerView
import language.LanguageViewHolder
import model.LanguageItem
import nativebanner.CachedNativeAd
import sticker.StickerDetailAdapter
import holders.VCardContactViewHolder

/**
 * owner and payload are kept untyped so one class can serve every branch, which means the three
 * constructor arguments must be chosen together; any kind outside 0 to 25 falls through to the
 * contact-adapter branch.
 */
class ActionClickListener(val kind: Int, val owner: Any, val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as ConversationsAdsViewHolder
                adapter.viewClicked(payload as ConversationModel)
            }

            1 -> {
                val activity = owner as NewConversationActivity
                // Uses the normalized form of the first phone number, or an empty string if the
                // contact has none; a null name likewise becomes an empty string.
                activity.launchThreadActivity(
                    (payload as SimpleContact).phoneNumbers?.firstOrNull()?.normalizedNumber ?: "",
                    payload.name ?: ""
                )
            }
            2 -> {
                val binding = owner as ActivitySpamBinding
                val activity = payload as SpamActivity
                // The switch is toggled before its state is read, so the stored value is the new
                // state.
                binding.settingsAutoDetectSpam.toggle()
                activity.config.prefs.edit()
                    .putBoolean("auto_detect_spam_enable", binding.settingsAutoDetectSpam.isChecked).apply()
                // SharedPreferences.apply updates the in-memory values at once, so this read sees
                // the value just written and the label becomes, for example,
                // btn_auto_detect_spamtrue.
                activity.pushActionEvent(
                    "click",
                    "btn_auto_detect_spam" + activity.config.prefs.getBoolean("auto_detect_spam_enable", false)
                )
            }

            3 -> BottomActionMenuItemPopup.onItemClick(
                owner as BottomActionMenuItemPopup, payload as BottomActionMenuItem, view
            )

            4 -> BottomActionMenuView.onItemClick(
                owner as BottomActionMenuView, payload as BottomActionMenuItem, view
            )

            // payload is forced non-null here and throws if the listener was built with null.
            5 -> (owner as ContactViewHolder).handleClick(payload!!)
            // Unlike kind 5, payload is passed on as-is and may be null.
            6 -> (owner as ActionViewHolder).handleClick(payload)
            7 -> {
                val adapter = owner as NewThemeExplore2Adapter
                adapter.onDownloadClick(
                    (payload as NewExploreModel2.ItemMoreTileTheme).type
                )
            }

            8 -> {
                val adapter = owner as NewThemeExplore2Adapter
                adapter.onFontClick((payload as NewExploreModel2.ItemNewFont).newFont.fontId)
            }

            9 -> {
                val adapter = owner as NewThemeExplore2Adapter
                adapter.onApplyClick(
                    (payload as NewExploreModel2.ItemNewSticker).newSticker
                )
            }

            10 -> {
                val adapter = owner as NewThemeExplore2Adapter
                adapter.onItemClick((payload as NewExploreModel2.ItemSeeAllTheme).category)
            }

            // The dialog's activity must be an Activity for the cast to succeed; the payload
            // string is the location to show.
            11 -> ((owner as PropertyDialog).activity as Activity).showLocationOnMap(payload as String)
            12 -> (owner as StickerDetailAdapter).onClickItem(payload as ThemeDetail)
            13 -> {
                val adapter = owner as NativeBannerView
                // expanded is flipped before show, so show renders the new state.
                adapter.expanded = !adapter.expanded
                adapter.show(payload as CachedNativeAd)
            }

            14 -> {
                val adapter = owner as ThemePreviewAdapter
                // Hands the clicked string to the adapter's listener along with the adapter's
                // whole current list.
                adapter.listener(payload as String, adapter.currentList)
            }

            15 -> {
                var contact = owner as SimpleContact
                var threadFragment = payload as ThreadFragment
                // The last participant can never be removed this way. For example, with rawIds [3,
                // 7, 9], a click on 7 leaves [3, 9], while a click on 9 changes nothing.
                val lastParticipant = threadFragment.participants.last()
                if (contact.rawId != lastParticipant.rawId) {
                    // This drops every participant sharing the contact's rawId, not just the
                    // first.
                    threadFragment.participants = threadFragment.participants.filterNot { it.rawId == contact.rawId }
                        .toArrayList()
                    threadFragment.renderSelectedContacts()
                    threadFragment.updateMessageType()
                }
            }

            16 -> {
                val threadFragment = owner as ThreadFragment
                val contact = payload as StickerDetail
                val stickerDetailFragment = StickerDetailFragment()
                // The sticker travels as a Parcelable under the key sticker_item, which the detail
                // fragment has to read back under the same key.
                stickerDetailFragment.arguments = Bundle().apply {
                    this.putParcelable("sticker_item", contact)
                }
                threadFragment.addPageFragment(stickerDetailFragment)
            }

            17 -> {
                val activity = owner as BaseSimpleActivity
                val threadFragment = payload as ThreadFragment
                val textView =
                    activity.layoutInflater.inflate(AppR.layout.dialog_invalid_number, null, false) as MyTextView
                textView.text = threadFragment.getString(AppR.string.invalid_short_code_desc)
                // The positive button's handler is empty, so pressing it only closes the dialog.
                val positiveButton = activity.getAlertDialogBuilder().setPositiveButton(R.string.ok) { _, _ -> }
                activity.setupDialogStuff(textView, positiveButton)
            }

            18 -> {
                val valueClicked = payload as MaterialTimePicker
                val dialogs = owner as ThreadDialogs
                dialogs.onTimeSelected(valueClicked.hour, valueClicked.minute)
            }

            19 -> {
                val dialogs = owner as ThreadDialogs
                val dialog = payload as AlertDialog
                // If the chosen time is not in the future, nothing happens and the dialog stays
                // open for another pick.
                if (dialogs.isInFuture()) {
                    dialogs.callback(dialogs.selectedDateTime)
                    dialog.dismiss()
                }
            }

            20 -> (owner as LanguageViewHolder).onClick(payload as LanguageItem)
            21 -> (owner as VCardContactViewHolder).toggleExpanded(payload as VCardWrapper)
            22 -> (owner as VCardViewerAdapter).callback(payload as VCardPropertyWrapper)
            23 -> {
                val fragment = owner as MyListThemeFragment
                val dialog = payload as AlertDialog
                // When themeAppModel is null, no reset happens, but the dialog is still dismissed.
                fragment.themeAppModel?.resetThemToDefault()
                dialog.dismiss()
            }

            24 -> {
                val holder = owner as ExportMessagesDialog
                val dialog = payload as AlertDialog
                val binding = holder.binding
                val exportSms = (binding.tertiaryView as MyAppCompatCheckbox).isChecked
                // Both checkbox choices are saved before the file name is checked, so they persist
                // even when validation below stops the export.
                holder.config.prefs.edit().putBoolean("export_sms", exportSms).apply()
                val exportMms = (binding.content as MyAppCompatCheckbox).isChecked
                holder.config.prefs.edit().putBoolean("export_mms", exportMms).apply()
                val file = (binding.primaryView as MyEditText).getValue()
                // An empty or invalid name shows a toast and returns early, leaving the dialog
                // open for correction.
                if (file.isEmpty()) {
                    holder.activity.toast(AppR.string.empty_name)
                    return
                }
                if (!file.isAValidFilename()) {
                    holder.activity.toast(AppR.string.invalid_name)
                    return
                }
                // The dialog closes only after onExport has been handed a validated name.
                holder.onExport(file)
                dialog.dismiss()
            }

            25 -> {
                val holder = owner as AddBlockedKeywordDialog
                val dialog = payload as AlertDialog
                val binding = holder.binding
                val currentKeyword = (binding.firstView as MyEditText).getValue()
                val activity = holder.activity
                val keyword = holder.keyword
                // remove old filter
                if (keyword != null && currentKeyword != keyword) {
                    val config = activity.config
                    // An unchanged keyword is left in place and is not removed.
                    config.prefs.edit().putStringSet("blocked_keywords", config.blockedKeywords.minus(keyword)).apply()
                }
                // An empty entry is never stored, so clearing the text of an existing keyword
                // simply deletes it.
                if (currentKeyword.isNotEmpty()) {
                    val config = activity.config
                    config.prefs.edit().putStringSet("blocked_keywords", config.blockedKeywords.plus(currentKeyword))
                        .apply()
                }
                // onConfirm is optional and is skipped when null; the dialog is dismissed either
                // way.
                holder.onConfirm?.invoke()
                dialog.dismiss()
            }

            else -> {
                // This is the fallback for every unlisted kind, so a wrong kind here fails on the
                // ContactAdapter cast.
                val adapter = owner as ContactAdapter
                adapter.onItemClick(payload as SimpleContact)
            }
        }
    }
}
