/*
 * On a background thread, gathers the id and MMS flag of every message listed in the recycle bin
 * and deletes each through deleteMessage. It then zeroes the activity's bin count and, on the UI
 * thread, its label.
 */
package com.android.messenger.color.features.setting.advance

import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.database.helper.deleteMessage
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/** Deletes every message of the recycle bin for good, once the user has confirmed. */
internal class EmptyRecycleBinListener(
    private val activity: SettingsActivity,
    private val binding: SettingsScreenBinding
) : () -> Unit {
    override fun invoke() {
        ensureBackgroundThread {
            val binned = ArrayList<Pair<Long, Boolean>>()
            // All rows are read, and the cursor is closed by use, before any delete starts, so
            // deleting never changes rows still being read. An is_mms value of 1 marks an MMS.
            MessagesDatabase.getInstance(activity).openHelper.readableDatabase
                .query("SELECT messages.id, messages.is_mms FROM messages INNER JOIN recycle_bin_messages ON messages.id = recycle_bin_messages.id")
                .use { while (it.moveToNext()) binned.add(it.getLong(0) to (it.getInt(1) == 1)) }
            binned.forEach { activity.deleteMessage(it.first, it.second) }
            activity.recycleBinMessagesCount = 0
            activity.runOnUiThread { binding.label5.text = "0" }
        }
    }
}
