/*
 * Handles the archive toolbar's menu, consuming only the empty-archive item and returning false
 * for every other item. That item opens a yes/no confirmation dialog. On confirmation, it calls
 * removeAllArchivedConversations on the activity and reloads the fragment's list in that call's
 * completion callback.
 */
package com.android.messenger.color.features.archived

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.base_simple.extensions.removeAllArchivedConversations

class ArchivedMenuClickListener(
    private val fragment: ArchivedConversationsFragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.empty_archive -> {
                // A detached fragment has no activity, so no dialog appears, yet the click is
                // still reported as handled.
                fragment.activity?.let { activity ->
                    SimpleDialog(
                        activity, "",
                        R.string.empty_archive_confirmation,
                        R.string.yes,
                        R.string.no
                    ) {
                        activity.removeAllArchivedConversations {
                            fragment.loadArchivedConversations()
                        }
                    }
                }
                true
            }

            else -> false
        }
    }
}
