/*
 * Drives the archived-conversations list's contextual action mode. With a non-empty selection,
 * Delete opens a confirmation dialog whose positive callback is a ConfirmDeleteTask holding this
 * adapter, Unarchive passes the adapter to an UnarchiveConversationTask on a background thread,
 * and Select all selects every item. removeConversations builds a filtered copy of the current
 * list and posts it, with this adapter, to the UI thread through RemoveConversationsRunnable.
 */
package com.android.messenger.color.features.archived

import android.graphics.Color
import android.view.Menu
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter
import com.android.messenger.color.core.base_simple.dialogs.SimpleDialog
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import tasks.RemoveConversationsRunnable
import com.android.messenger.color.core.ui.R as CoreUiR

class ArchivedConversationsAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    selectionCallback: () -> Unit,
    booleanCallback: (Any) -> Unit
) : StatefulRecyclerAdapter<Conversation>(
    activity,
    recyclerView,
    selectionCallback,
    booleanCallback
) {

    override fun getActionMenuRes(): Int = R.menu.cab_archived_conversations

    override fun onActionItemClicked(itemId: Int) {
        // An empty selection makes every action a no-op, including Select all.
        if (selectedItems.isEmpty()) return
        when (itemId) {
            R.id.cab_delete -> {
                val numThreads = selectedItems.size
                // numThreads both picks the plural form and fills it. For example, 3 selected
                // items give the plural text formatted with 3, which then fills the confirmation
                // template.
                val items = resources.getQuantityString(
                    R.plurals.delete_conversations,
                    numThreads,
                    numThreads
                )
                val question = String.format(
                    resources.getString(R.string.deletion_confirmation),
                    items
                )

                SimpleDialog(
                    activity = activity,
                    message = question,
                    positiveButtonLabelRes = R.string.delete,
                    negativeButtonLabelRes = CoreUiR.string.cancel,
                    positiveButtonColor = Color.RED,
                    positiveCallback = ConfirmDeleteTask(this)
                )

            }

            R.id.cab_unarchive ->
                if (selectedItems.isNotEmpty()) {
                    ensureBackgroundThread(UnarchiveConversationTask(this))
                }

            R.id.cab_select_all -> selectAll()
        }
    }

    override fun prepareActionMode(menu: Menu) {

    }

    fun removeConversations(conversationsToRemove: ArrayList<Conversation>) {
        // This works on a copy, so currentList itself is never mutated. If the removal throws, the
        // unfiltered copy is posted instead.
        val oldList = try {
            ArrayList(currentList)
                .apply {
                    removeAll(conversationsToRemove)
                }
        } catch (e: Exception) {
            ArrayList(currentList)
        }
        activity.runOnUiThread(
            RemoveConversationsRunnable(
                2,
                oldList,
                this
            )
        )
    }
}
