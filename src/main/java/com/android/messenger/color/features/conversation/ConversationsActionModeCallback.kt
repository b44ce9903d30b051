/*
 * Drives the contextual action bar for multi-selection in the conversation list, using the adapter
 * as the shared store of selection state (selectedIds of item hash codes, actionMode, counterView,
 * anchorPosition). onCreateActionMode sets up the counter title and menu, onPrepareActionMode
 * shows or hides each action based on what is selected, and onActionItemClicked runs the chosen
 * action on the selected conversations. Most actions either ask for confirmation through
 * SimpleDialog first, or update persistent data on a background thread while changing the
 * adapter's items in place. onDestroyActionMode deselects every row and clears the adapter fields
 * that onCreateActionMode set.
 */
package com.android.messenger.color.features.conversation

import actionmode.BaseActionModeCallback
import android.content.Intent
import android.graphics.Color
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import com.android.messenger.color.app.messaging.isShortCodeWithLetters
import androidx.appcompat.app.ActionBar
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.base_simple.extensions.dialNumber
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.ui.R as UiR
import com.android.messenger.color.core.utility.extensions.launchActivityForResult
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.core.database.helper.renameConversation
import com.android.messenger.color.features.conversations_detail.RenameConversationDialog
import app.conversation.listeners.ConversationModel
import res.R

class ConversationsActionModeCallback(
    val adapter: ConversationsAdsAdapter
) : BaseActionModeCallback() {

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        with(adapter) {
            val menuRes = R.menu.cab_conversations
            // If the menu resource id is 0, the method returns true before marking the callback
            // active or attaching the counter view, so the mode starts with no menu.
            if (menuRes == 0) {
                return true
            }

            // The label makes it explicit inside with(adapter) that this is the callback's own
            // active flag; onDestroyActionMode resets it to false.
            this@ConversationsActionModeCallback.active = true
            this.actionMode = actionMode
            // The counter is inflated with a null root, so the layout file's root layout params
            // are not applied; that is why MATCH_PARENT params are set on it below.
            counterView = inflater.inflate(R.layout.actionbar_title, null) as TextView

            counterView?.apply {
                layoutParams = ActionBar.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT)
                actionMode.customView = this
                // Tapping the counter toggles selection. For example, with 5 conversations and 5
                // selected it ends the mode, but with 3 of 5 selected it selects all.
                setOnClickListener { if (countConversations() == selectedIds.size) finishActionMode() else selectAll() }
            }
            activity.menuInflater.inflate(menuRes, menu)
            return true
        }
    }

    /**
     * Always returns true. If the first selected item is not a ConversationModel, or nothing is
     * selected, every item keeps its previous visibility.
     */
    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        with(adapter) {
            val selectedItems = getSelectedConversations()
            // This local copy hides the adapter property of the same name for the rest of the
            // block.
            val selectedIds = selectedIds
            // Single-number actions (add contact, dial, copy) and rename are offered only when
            // exactly one item is selected. Their data comes from the first selected item.
            val currentSingleSelection = selectedIds.size == 1
            val firstItem = (selectedItems.firstOrNull() as? ConversationModel)?.conversation
            if (firstItem != null) {
                val isGroupConversation = firstItem.isGroupConversation
                // Combined with the layoutType check, this flag only decides whether cab_archive
                // is shown.
                val currentUsePullToRefresh = activity.getConfig().useSwipeToArchive && layoutType == 0
                with(menu) {
                    findItem(R.id.cab_block_number).title = activity.getString(R.string.block_number)

                    findItem(R.id.cab_block_number).isVisible = layoutType != 2
                    findItem(R.id.cab_add_number_to_contact).isVisible =
                        currentSingleSelection && !isGroupConversation
                    // Dialing is also hidden when isShortCodeWithLetters returns true for the
                    // number.
                    findItem(R.id.cab_dial_number).isVisible = currentSingleSelection && !isGroupConversation && !isShortCodeWithLetters(firstItem.phoneNumber)
                    // Private and move-to-inbox can both be shown for a mixed selection. A
                    // selected item that is not a ConversationModel gives null, which counts as
                    // "not 2" and so enables cab_private.
                    findItem(R.id.cab_private).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.conversationType != 2 }
                    findItem(R.id.cab_move_to_inbox).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.conversationType == 2 }

                    findItem(R.id.cab_copy_number).isVisible = currentSingleSelection && !isGroupConversation
                    findItem(R.id.cab_rename_conversation).isVisible = currentSingleSelection && isGroupConversation

                    // A null read value (non-conversation item) counts as unread here, so it
                    // enables mark-as-read but not mark-as-unread.
                    findItem(R.id.cab_mark_as_read).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.read != true }
                    findItem(R.id.cab_mark_as_unread).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.read == true }

                    // The conversation type value written by the spam action below is 1, and
                    // report-not-spam is shown only for type 1. Both checks need just one matching
                    // conversation.
                    findItem(R.id.cab_move_to_spam).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.conversationType == 0 }
                    findItem(R.id.cab_report_not_spam).isVisible = selectedItems.any { (it as? ConversationModel)?.conversation?.conversationType == 1 }

                    findItem(R.id.cab_archive).isVisible = currentUsePullToRefresh

                    // Only items of view type 0 (conversations) can be selected
                    findItem(R.id.cab_select_all).isVisible = selectedIds.size != differ.currentList.count { it.itemId == 0 }
                    // This condition is the exact opposite of the one above, so exactly one of
                    // select-all and unselect-all is shown. For example, with 4 conversation rows
                    // and 4 selected, only unselect-all is visible.
                    findItem(R.id.cab_unselect_all).isVisible = selectedIds.size == differ.currentList.count { it.itemId == 0 }

                    // Pinned ids are stored as strings, so each threadId is compared through
                    // toString(). For example, threadId 42 matches the entry "42".
                    val pinnedIds = activity.getConfig().pinnedConversations
                    val selectedConversations = selectedItems.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().toList()
                    val containsPrivate = selectedConversations.any { it.conversationType == 0 }
                    // Pin and unpin appear only if at least one selected conversation has type 0.
                    // Each then also needs one conversation that is not yet pinned (or is already
                    // pinned), so a mixed selection shows both.
                    findItem(R.id.cab_pin_conversation).isVisible =
                        containsPrivate && selectedConversations.any { it.threadId.toString() !in pinnedIds }
                    findItem(R.id.cab_unpin_conversation).isVisible = containsPrivate && selectedConversations.any { it.threadId.toString() in pinnedIds }
                }
            }
            return true
        }
    }

    /**
     * Always reports the click as handled. With an empty selection it does nothing, including no
     * analytics event.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val id = item.itemId
        with(adapter) {
            if (selectedIds.isNotEmpty()) {
                val activity = activity
                val resources = resources
                val selectedItems = getSelectedConversations()
                when (id) {
                    R.id.cab_add_number_to_contact -> {
                        val firstItem = selectedItems.firstOrNull()?.let { it as? ConversationModel }
                        firstItem?.conversation?.apply {
                            // ACTION_INSERT_OR_EDIT with the contact item type and the PHONE extra
                            // lets the contacts app add the number to a new or existing contact.
                            // Request code 2 identifies the result in the activity.
                            Intent().apply {
                                action = Intent.ACTION_INSERT_OR_EDIT
                                type = "vnd.android.cursor.item/contact"
                                putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                                activity.launchActivityForResult(this, 2)
                            }
                        }
                        activity.trackClickAction("messenger_screen", "btn_new")
                    }
                    R.id.cab_block_number -> {
                        // Conversations that share a phone number are listed once. For example,
                        // two threads with the same number produce a single entry in the
                        // confirmation text.
                        val list = selectedItems.distinctBy { (it as? ConversationModel)?.conversation?.phoneNumber }
                        val numbers = list.map { (it as? ConversationModel)?.conversation?.phoneNumber }
                        val numbersString = TextUtils.join(", ", numbers)
                        val question = String.format(resources.getString(R.string.block_confirmation), numbersString)
                        // blockNumbers runs only from the dialog's confirm callback. The mode is
                        // not finished here.
                        SimpleDialog(activity, question) {
                            blockNumbers()
                        }
                        activity.trackClickAction("messenger_screen", "btn_block")
                    }
                    R.id.cab_dial_number -> {
                        val firstItem = selectedItems.firstOrNull()?.let { it as? ConversationModel }
                        firstItem?.conversation?.apply {
                            // finishActionMode is passed as dialNumber's callback, so the mode
                            // ends only when dialNumber invokes it.
                            activity.dialNumber(phoneNumber) {
                                adapter.finishActionMode()
                            }
                        }
                        activity.trackClickAction("messenger_screen", "btn_call")
                    }
                    R.id.cab_copy_number -> {
                        val firstItem = selectedItems.firstOrNull()?.let { it as? ConversationModel }
                        firstItem?.conversation?.apply {
                            activity.copyToClipboard(phoneNumber)
                            adapter.finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_copy")
                    }
                    R.id.cab_delete -> {
                        // The selection size is used both to pick the plural form and as its
                        // format argument. For example, 3 selected gives the plural text for 3,
                        // with "3" inserted into the confirmation.
                        val question = String.format(resources.getString(R.string.deletion_confirmation),
                            resources.getQuantityString(R.plurals.delete_conversations, selectedIds.size, selectedIds.size))
                        // Deletion runs only if the red positive button is confirmed.
                        SimpleDialog(activity, question, positive = R.string.delete, negative = UiR.string.cancel, positiveStyle = Color.RED) {
                            deleteConversations()
                        }
                        activity.trackClickAction("messenger_screen", "btn_delete")
                    }
                    // Only offered when onPrepareActionMode found swipe-to-archive enabled and
                    // layoutType 0.
                    R.id.cab_archive -> {
                        val question = String.format(resources.getString(R.string.archive_confirmation),
                            resources.getQuantityString(R.plurals.delete_conversations, selectedIds.size, selectedIds.size))
                        SimpleDialog(activity, question) {
                            archiveConversations()
                        }
                        activity.trackClickAction("messenger_screen", "btn_archive")
                    }
                    R.id.cab_rename_conversation -> {
                        // The last selected item is used here. Rename is only shown for a single
                        // selection, so that is the same item as the first.
                        val lastItem = selectedItems.lastOrNull()
                        val firstItem = lastItem?.let { it as? ConversationModel }
                        firstItem?.conversation?.let { conv ->
                            RenameConversationDialog(activity, conv) {
                                // The title is changed in memory first so the refreshed row shows
                                // it at once. The database write happens afterwards on a
                                // background thread.
                                conv.title = it

                                // The row is found by the hash of the selected item. A result of
                                // -1 means it is no longer in the list, so no refresh is sent.
                                val pos = adapter.findPositionByHash(lastItem.hashCode())
                                if (pos != -1) {
                                    adapter.notifyItemChanged(pos)
                                }
                                ensureBackgroundThread {
                                    activity.renameConversation(conv, it)
                                }
                            }
                        }
                    }
                    R.id.cab_mark_as_read -> {
                        if (selectedIds.isNotEmpty()) {
                            // Selected ids are item hash codes, so the selected conversations are
                            // found by matching each list item's hashCode.
                            val items = differ.currentList.filter { it.hashCode() in selectedIds }
                            // The background update receives the copy() results, while the
                            // displayed items are changed in place below.
                            val conversations = items.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().map { it.copy() }.toList()
                            ensureBackgroundThread {
                                updateConversationsReadStatus(conversations, true)
                            }

                            // Each selected position is updated in place and notified
                            // individually, so the list does not need to be resubmitted.
                            getSelectedPositions().forEach {
                                differ.currentList[it].let { item ->
                                    if (item is ConversationModel) {
                                        item.conversation.read = true
                                        notifyItemChanged(it)
                                    }
                                }
                            }
                            finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_mark_as_read")
                    }
                    R.id.cab_mark_as_unread -> {
                        if (selectedIds.isNotEmpty()) {
                            val items = differ.currentList.filter { it.hashCode() in selectedIds }
                            val conversations = items.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().map { it.copy() }.toList()
                            ensureBackgroundThread {
                                updateConversationsReadStatus(conversations, false)
                            }
                            getSelectedPositions().forEach {
                                differ.currentList[it].let { item ->
                                    if (item is ConversationModel) {
                                        item.conversation.read = false
                                        notifyItemChanged(it)
                                    }
                                }
                            }
                            finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_mark_as_unread")
                    }
                    R.id.cab_private -> {
                        val question = String.format(resources.getString(R.string.private_messages_confirmation),
                            resources.getQuantityString(R.plurals.delete_conversations, selectedIds.size, selectedIds.size))
                        SimpleDialog(activity, question) { makePrivateConversations() }
                        activity.trackClickAction("messenger_screen", "btn_private_messages")
                    }
                    // Unlike the spam actions, this one also passes the moved conversations to
                    // onToDeleteConversation, when that callback is set.
                    R.id.cab_move_to_inbox -> {
                        if (selectedIds.isNotEmpty()) {
                            val items = differ.currentList.filter { it.hashCode() in selectedIds }
                            val selectedConversations = items.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().map { it.copy() }.toList()
                            ensureBackgroundThread {
                                updateConversationsType(selectedConversations, 0)
                            }
                            // The moved conversations leave this list at once by submitting the
                            // unselected items, without waiting for the background type change.
                            val unselected = differ.currentList.filter { it.hashCode() !in selectedIds }
                            submitList(unselected)
                            onToDeleteConversation?.invoke(selectedConversations)
                            finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_move_to_inbox")
                    }
                    R.id.cab_move_to_spam -> {
                        if (selectedIds.isNotEmpty()) {
                            val items = differ.currentList.filter { it.hashCode() in selectedIds }
                            val selectedConversations = items.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().map { it.copy() }.toList()
                            ensureBackgroundThread {
                                updateConversationsType(selectedConversations, 1)
                            }
                            val unselected = differ.currentList.filter { it.hashCode() !in selectedIds }
                            submitList(unselected)
                            finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_move_to_spam")
                    }
                    R.id.cab_report_not_spam -> {
                        if (selectedIds.isNotEmpty()) {
                            val items = differ.currentList.filter { it.hashCode() in selectedIds }
                            val selectedConversations = items.asSequence().map { (it as? ConversationModel)?.conversation }.filterNotNull().map { it.copy() }.toList()
                            ensureBackgroundThread {
                                // Reporting as not spam writes type 0, the same value
                                // move-to-inbox writes.
                                updateConversationsType(selectedConversations, 0)
                            }
                            val unselected = differ.currentList.filter { it.hashCode() !in selectedIds }
                            submitList(unselected)
                            finishActionMode()
                        }
                        activity.trackClickAction("messenger_screen", "btn_report_not_spam")
                    }
                    R.id.cab_pin_conversation -> {
                        setPinned(true)
                        activity.trackClickAction("messenger_screen", "btn_pin")
                    }
                    R.id.cab_unpin_conversation -> {
                        setPinned(false)
                        activity.trackClickAction("messenger_screen", "btn_unpin")
                    }
                    R.id.cab_select_all -> {
                        selectAll()
                        activity.trackClickAction("messenger_screen", "btn_select_all")
                    }
                    // Only this action and unselect-all record no analytics event.
                    R.id.cab_unselect_all -> clearSelection()
                }
            }
        }
        return true
    }

    /**
     * Undoes onCreateActionMode. It deselects the rows, empties the selection, blanks the counter,
     * and drops the references to the mode.
     */
    override fun onDestroyActionMode(actionMode: ActionMode) {
        active = false
        with(adapter) {
            // The loop runs over a HashSet copy of the ids, so the adapter's own set can change
            // during the setItemSelected calls without disturbing it.
            val selectedIds = HashSet<Int>(selectedIds)
            selectedIds.forEach {
                val position = findPositionByHash(it)
                // Ids whose items are no longer in the list give -1 and are skipped. They are
                // removed anyway by the clear below.
                if (position != -1) {
                    setItemSelected(position, false, false)
                }
            }
            updateCounter()
            this.selectedIds.clear()
            counterView?.text = ""
            this.actionMode = null
            // -1 marks that there is no anchor position for the next selection.
            anchorPosition = -1
        }
    }
}
