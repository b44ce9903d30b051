/*
 * Lists the blocked keywords and runs per-keyword actions through a selection of hash codes. Rows
 * are inflated as plain holders and filled by KeywordBindListener. A row's menu goes through
 * BlockedKeywordMenuListener, which makes that keyword's hash the only selection and then
 * dispatches to onActionItemClicked. removeKeywords writes the remaining keywords back to the
 * setting, clears the selection and calls refresh.
 */
package com.android.messenger.color.features.block

import android.view.MenuItem
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.MultiLayoutBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.ui.click.MultiClickListener
import com.android.messenger.color.core.base_simple.adapters.StatefulRecyclerAdapter
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView

/**
 * The blocked keywords' rows (item_manage_blocked_keyword, bound by KeywordBindListener). A row's
 * overflow menu selects its keyword and copies or deletes it; [refresh] reloads the list.
 */
class ManageBlockedKeywordsAdapter(
    activity: ManageBlockedKeywordsActivity,
    recyclerView: MyRecyclerView,
    private val refresh: () -> Unit
) : StatefulRecyclerAdapter<String>(activity, recyclerView, {}, {}) {

    // The selection holds String.hashCode values, not keywords; getSelectedKeywords maps them back
    // by matching hashes against currentList.
    val selectedHashes: Set<Int>
        get() = selectedKeys

    // Keeps list order; an empty selection gives an empty list.
    fun getSelectedKeywords(): List<String> = currentList.filter { selectedKeys.contains(it.hashCode()) }

    /** Drops the selected keywords from the setting. */
    fun removeKeywords() {
        // Set difference: with the setting {spam, promo} and promo selected, the setting becomes
        // {spam}; selected keywords missing from the setting change nothing.
        activity.config.blockedKeywords = activity.config.blockedKeywords.minus(getSelectedKeywords().toSet())
        // The selection is cleared before refresh, so the reloaded rows start unselected.
        clearSelection()
        refresh()
    }

    fun showPopupMenu(binding: MultiLayoutBinding, keyword: String) {
        // Fires a MultiClickListener of kind 7 at once on the row's root, passing the adapter, the
        // row binding and its keyword.
        MultiClickListener(this, binding, keyword, 7).onClick(binding.root)
    }

    override fun onActionItemClicked(id: Int) {
        when (id) {
            // Ids other than these two are ignored.
            ResourceIds.cab_copy_keyword -> CopyKeywordAction(this)()
            ResourceIds.cab_delete -> DeleteKeywordAction(this)()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            activity.layoutInflater.inflate(LayoutRes.item_manage_blocked_keyword, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        KeywordBindListener(this, currentList[position])(holder.itemView, position)
    }
}

/** A keyword row's menu: the row's keyword becomes the selection and the picked action runs on it. */
class BlockedKeywordMenuListener(
    private val adapter: ManageBlockedKeywordsAdapter,
    private val keyword: String
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Clearing first makes the action apply to this one keyword even if other rows were
        // selected.
        adapter.selectedKeys.clear()
        adapter.selectedKeys.add(keyword.hashCode())
        adapter.onActionItemClicked(item.itemId)
        return true
    }
}
