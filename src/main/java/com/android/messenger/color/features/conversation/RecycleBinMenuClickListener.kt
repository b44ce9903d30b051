/*
 * Handles the recycle bin toolbar menu. Only the empty recycle bin item is handled: it asks for
 * yes/no confirmation, and the removal itself is left to RemoveAllCallback with the activity.
 */
package com.android.messenger.color.features.conversation

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import app.res4.ResourceIds
import app.res4.StringResources

class RecycleBinMenuClickListener(val activity: RecycleBinConversationsActivity) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            ResourceIds.empty_recycle_bin -> {
                // The confirmation text comes from the string resource id rather than the message
                // argument.
                SimpleDialog(
                    activity,
                    "",
                    StringResources.empty_recycle_bin_messages_confirmation,
                    StringResources.yes,
                    StringResources.no,
                    callback = RemoveAllCallback(activity)
                )
                // Returning true marks the click as consumed; other item ids return false so they
                // fall through to other handling.
                true
            }
            else -> false
        }
    }
}
