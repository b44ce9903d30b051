/*
 * Backs the recycle bin list of conversations. Action bar clicks on a selection open a
 * confirmation dialog for restore or delete, or select every row. Each dialog callback is handed
 * this adapter. removeItemsAndRefresh then takes the affected conversations out of the differ's
 * current list and submits what remains.
 */
package com.android.messenger.color.features.conversation

import android.graphics.Color
import android.view.Menu
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import app.res4.MenuRes
import app.res4.PluralRes
import app.res4.ResourceIds
import app.res4.StringResources

class RecycleBinConversationsAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    refreshItems: () -> Unit,
    itemClick: (Any) -> Unit
) : StatefulRecyclerAdapter<Conversation>(activity, recyclerView, refreshItems, itemClick) {

    override fun onActionItemClicked(id: Int) {
        // An empty selection does nothing, because both dialog messages are built from
        // selectedKeys.size.
        if (selectedKeys.isEmpty()) return

        when (id) {
            ResourceIds.cab_restore -> {
                // The plural is chosen and filled with the same count, e.g. 3 selected passes 3
                // twice, then goes into the confirmation template.
                val msg = String.format(
                    resources.getString(StringResources.restore_confirmation),
                    resources.getQuantityString(PluralRes.delete_conversations, selectedKeys.size, selectedKeys.size)
                )

                SimpleDialog(activity, msg, callback = AskConfirmRestore(this))
            }

            ResourceIds.cab_delete -> {
                val msg = String.format(
                    resources.getString(StringResources.deletion_confirmation),
                    resources.getQuantityString(PluralRes.delete_conversations, selectedKeys.size, selectedKeys.size)
                )

                // Deletion gets an explicit delete/cancel pair with a red highlighted button,
                // unlike the restore dialog's defaults.
                SimpleDialog(
                    activity, msg, btnTextId = StringResources.delete,
                    negativeBtnTextId = R.string.cancel,
                    highlightedColor = Color.RED,
                    callback = AskConfirmDelete(this)
                )
            }

            ResourceIds.cab_select_all -> selectAll()
        }
    }

    override fun getCabLayoutRes(): Int {
        return MenuRes.cab_recycle_bin_conversations
    }

    override fun onPrepareCabMenu(menu: Menu) {
    }

    fun removeItemsAndRefresh(items: ArrayList<Conversation>) {
        // Works on a mutable copy, since the differ's current list is not changed in place;
        // removeAll matches by Conversation equality.
        val currentList = try {
            differ.currentList.toMutableList().apply {
                removeAll(items)
            }
        } catch (e: Exception) {
            // If removal throws, the unchanged copy is still resubmitted, so the list refreshes
            // anyway.
            differ.currentList.toMutableList()
        }

        // runOnUiThread makes the submission happen on the UI thread whichever thread calls this
        // method.
        activity.runOnUiThread { submitItems(currentList) }
    }
}
