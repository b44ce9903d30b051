/*
 * Lists BlockedNumber rows on top of StatefulRecyclerAdapter, using its currentList, selectedKeys,
 * activity and clearSelection, and passes two empty lambdas to its constructor. Rows are selected
 * by each number's hashCode. A row's overflow menu goes through BlockedNumberMenuListener, which
 * makes that row the whole selection. The action mode and a single row's menu therefore share one
 * copy and delete path.
 */
package com.android.messenger.color.core.base_simple.adapters

import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.MultiTypeBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.ui.click.MultiClickListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.copyToClipboard
import com.android.messenger.color.core.base_simple.extensions.deleteBlockedNumber
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.block.AddBlockedNumberDialog

/**
 * The blocked numbers' rows (item_manage_blocked_number): a tap edits the number, the overflow menu
 * selects it and copies or deletes it; [refresh] reloads the list.
 */
class BlockedNumbersAdapter(
    activity: BaseSimpleActivity,
    recyclerView: MyRecyclerView,
    private val refresh: () -> Unit
) : StatefulRecyclerAdapter<BlockedNumber>(activity, recyclerView, {}, {}) {

    override fun onActionItemClicked(id: Int) {
        // The matching rows are collected into a new list first, so clearing the selection at the
        // end does not empty it.
        val selected = currentList.filter { selectedKeys.contains(it.hashCode()) }
        when (id) {
            // Copy uses only the first selected row; with nothing selected, nothing happens.
            ResourceIds.cab_copy_number -> selected.firstOrNull()?.let { activity.copyToClipboard(it.number) }
            // Every number is deleted inside one ensureBackgroundThread block, and refresh runs
            // once, after the last delete.
            ResourceIds.cab_delete -> ensureBackgroundThread {
                selected.forEach { activity.deleteBlockedNumber(it.number) }
                refresh()
            }
        }
        // Runs for any id, even an unknown one, as soon as the delete block is handed off, without
        // waiting for it to finish.
        clearSelection()
    }

    // The holder has no fields of its own, so onBindViewHolder looks up the row's views on every
    // bind.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            activity.layoutInflater.inflate(LayoutRes.item_manage_blocked_number, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val blockedNumber = currentList[position]
        val row = holder.itemView
        row.findViewById<TextView>(ResourceIds.manage_blocked_number_title)!!.text = blockedNumber.number
        // The dialog gets this row's number and calls refresh when its callback runs.
        row.setOnClickListener { AddBlockedNumberDialog(activity, blockedNumber) { refresh() } }
        val overflow = row.findViewById<ImageView>(ResourceIds.overflow_menu_icon)!!
        overflow.setOnClickListener(MultiClickListener(this, MultiTypeBinding(row, overflow, 0), blockedNumber, 1))
    }
}

/** A number row's menu: the row's number becomes the selection and the picked action runs on it. */
class BlockedNumberMenuListener(
    private val adapter: BlockedNumbersAdapter,
    private val blockedNumber: BlockedNumber
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The selection is cleared first and then holds only this number's key, so any action mode
        // selection is dropped. The action then runs on this one row. Returning true marks the
        // menu click as handled.
        adapter.selectedKeys.clear()
        adapter.selectedKeys.add(blockedNumber.hashCode())
        adapter.onActionItemClicked(item.itemId)
        return true
    }
}
