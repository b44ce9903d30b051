/*
 * Maps each toolbar menu entry to its action on the open conversation. Delete, restore and block
 * only show a confirmation dialog; the work happens in the callbacks handed to those dialogs.
 * Archive, unarchive and mark-as-unread go straight to a background thread, while dial and
 * add-to-contact use the first number of the first participant. The click is left unhandled only
 * when the fragment has no BaseSimpleActivity or the id is not one of these entries.
 */
package com.android.messenger.color.features.thread

import android.content.Intent
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.attachments.ThreadFragmentRunnable
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.base_simple.extensions.dialNumber
import com.android.messenger.color.core.base_simple.extensions.updateConversationArchivedStatus
import com.android.messenger.color.core.models.helper.getAddresses
import com.android.messenger.color.core.ui.extensions.runOnUiThread
import com.android.messenger.color.core.utility.extensions.launchActivityForResult
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.conversations_detail.RenameConversationDialog

/**
 * Toolbar menu of the thread screen (menu_thread). Destructive items ask first; the database work
 * runs on a background thread.
 */
class ThreadMenuItemClickListener(private val fragment: ThreadFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returns false when the fragment is detached or hosted by another activity type, so the
        // click goes unhandled.
        val activity = fragment.activity as? BaseSimpleActivity ?: return false
        when (item.itemId) {
            R.id.delete -> {
                SimpleDialog(activity, messageId = R.string.delete_whole_conversation_confirmation,
                    callback = AskConfirmDelete(activity, fragment))
            }
            R.id.restore -> {
                SimpleDialog(activity, messageId = R.string.restore_whole_conversation_confirmation,
                    callback = AskConfirmRestoreAll(activity, fragment))
            }
            R.id.archive -> {
                ensureBackgroundThread {
                    // The archive flag is written off the main thread, and the fragment is then
                    // updated back on the UI thread.
                    activity.updateConversationArchivedStatus(fragment.threadId, true)
                    fragment.runOnUiThread(ThreadFragmentRunnable(fragment, 4))
                }
            }
            R.id.unarchive -> {
                ensureBackgroundThread(ThreadFragmentUnarchiveConversation1(activity, fragment))
            }
            R.id.rename_conversation -> {
                // No conversation loaded yet: the click is consumed with no dialog.
                val conversation = fragment.conversation ?: return true
                RenameConversationDialog(activity, conversation, RenameConversationAction(fragment, activity, conversation))
            }
            R.id.block_number -> {
                val numbers = fragment.participants.getAddresses()
                // All participant numbers are joined with ", " into the question, e.g. two numbers
                // read "a, b".
                val question = String.format(activity.getString(R.string.block_confirmation), TextUtils.join(", ", numbers))
                SimpleDialog(activity, question, callback = BlockNumber(numbers, fragment, activity))
            }
            R.id.dial_number -> {
                // In a group thread this dials the first participant only; with no participant or
                // number, the click is consumed and nothing happens.
                val phoneNumber = fragment.participants.firstOrNull()?.phoneNumbers?.firstOrNull()?.normalizedNumber
                    ?: return true
                activity.dialNumber(phoneNumber)
            }
            R.id.add_number_to_contact -> {
                val phoneNumber = fragment.participants.firstOrNull()?.phoneNumbers?.firstOrNull()?.normalizedNumber
                    ?: return true
                // Opens the contacts app's insert-or-edit screen with the number filled in, under
                // request code 2.
                Intent().apply {
                    action = Intent.ACTION_INSERT_OR_EDIT
                    type = "vnd.android.cursor.item/contact"
                    putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                    activity.launchActivityForResult(this, 2)
                }
            }
            R.id.mark_as_unread -> {
                ensureBackgroundThread(MarkAsUnreadAction(activity, fragment))
            }
            else -> return false
        }
        // Every handled entry reports true, including those that returned early above.
        return true
    }
}
