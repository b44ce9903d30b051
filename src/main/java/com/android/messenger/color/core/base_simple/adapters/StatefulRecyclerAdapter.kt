/*
 * Shows a list in rows built in code (three text views each), with the list diffed off the main
 * thread by AsyncListDiffer. A set of item hash codes is the selection, and it is shared by the
 * row tap handlers, the action mode callback and the list updates. A long press opens the action
 * mode and toggles its row. Later taps toggle rows while the mode is live, and emptying the set
 * finishes the mode. Rows show selection only when bound, so every change to the set is followed
 * by a notify call that rebinds them.
 */
package com.android.messenger.color.core.base_simple.adapters

import android.content.res.Resources
import android.os.Parcelable
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.conversation.listeners.ListChangeObserver
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView

/**
 * A list of conversations (or other items) with a selection action mode: a long press starts the
 * action mode with the menu of [getActionMenuRes] (or [getCabLayoutRes]), taps then toggle rows,
 * and the menu's items go to [onActionItemClicked]. Outside the action mode a tap hands the item to
 * [itemClick]. Rows are selected by their item's hash code. The scroll position is kept across
 * list updates.
 */
abstract class StatefulRecyclerAdapter<T>(
    val activity: BaseSimpleActivity,
    @JvmField val recyclerView: MyRecyclerView,
    val selectionCallback: () -> Unit,
    val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ActivityHost {

    val resources: Resources = activity.resources

    /**
     * Layout manager state captured just before each submit, while the old list is still on
     * screen; null before the first submit or without a layout manager.
     */
    @JvmField var savedLayoutState: Parcelable? = null

    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; row taps check it to
     * choose between toggling and itemClick.
     */
    var actionMode: ActionMode? = null

    /** Hash codes of the selected items. */
    val selectedKeys = LinkedHashSet<Int>()

    /**
     * A live view of selectedKeys, not a copy, so callers also see later selection changes.
     */
    val selectedIds: Set<Int>
        get() = selectedKeys

    override val selectedItems: Set<Int>
        get() = selectedKeys

    /** The selection, under the name the list refresh reads it by. */
    val layoutType: Set<Int>
        get() = selectedKeys

    /**
     * Two Conversation items are compared by Conversation's own rules; any other items are
     * compared with equals for both identity and content, so a changed item of another type is
     * diffed as a removal plus an insertion.
     */
    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T & Any>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            if (oldItem is Conversation && newItem is Conversation) {
                Conversation.areItemsTheSame(oldItem, newItem)
            } else {
                oldItem == newItem
            }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            if (oldItem is Conversation && newItem is Conversation) {
                Conversation.areContentsTheSame(oldItem, newItem)
            } else {
                oldItem == newItem
            }
    } as DiffUtil.ItemCallback<T>)

    /**
     * The last list the differ has published, which lags behind submitList until the diff
     * finishes; every position in this class indexes this list.
     */
    val currentList: List<T>
        get() = differ.currentList

    init {
        registerAdapterDataObserver(ListChangeObserver(this, 2))
    }

    /** The action mode's menu; 0 when the adapter names it with [getCabLayoutRes]. */
    open fun getActionMenuRes(): Int = 0

    /**
     * Used only when getActionMenuRes returns 0.
     */
    open fun getCabLayoutRes(): Int = 0

    /**
     * Called before onPrepareCabMenu on each onPrepareActionMode, which updateTitle's invalidate
     * triggers after every selection change.
     */
    open fun prepareActionMode(menu: Menu) {}

    open fun onPrepareCabMenu(menu: Menu) {}

    abstract fun onActionItemClicked(id: Int)

    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // For example, getActionMenuRes 0 and a non-zero getCabLayoutRes inflates the latter;
            // with both 0 the mode still starts, but with an empty menu.
            val menuRes = getActionMenuRes().takeIf { it != 0 } ?: getCabLayoutRes()
            if (menuRes != 0) {
                mode.menuInflater.inflate(menuRes, menu)
            }
            actionMode = mode
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            prepareActionMode(menu)
            onPrepareCabMenu(menu)
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            this@StatefulRecyclerAdapter.onActionItemClicked(item.itemId)
            return true
        }

        // Runs on every exit of the mode, including finishActionMode; selectionCallback fires here
        // only when leftover keys were cleared.
        override fun onDestroyActionMode(mode: ActionMode) {
            actionMode = null
            if (selectedKeys.isNotEmpty()) {
                selectedKeys.clear()
                notifyDataSetChanged()
                selectionCallback()
            }
        }
    }

    /**
     * Shows [items], keeping the scroll position.
     */
    fun submitItems(items: List<T>) {
        // Saved before submitList, while the position still refers to the old rows.
        savedLayoutState = recyclerView.layoutManager?.onSaveInstanceState()
        differ.submitList(items)
    }

    /**
     * Shows [items] and drops the selection of items no longer in them; with none left selected the
     * action mode ends.
     */
    fun updateItems(items: List<T>) {
        // For example, selected {11, 42} with new hashes {42, 7} leaves {42}, and the title is
        // recomputed.
        val keys = items.map { it.hashCode() }.toSet()
        selectedKeys.retainAll(keys)
        submitItems(items)
        if (selectedKeys.isEmpty()) finishActionMode() else updateTitle()
    }

    /**
     * Does nothing when no mode is open.
     */
    fun finishActionMode() {
        actionMode?.finish()
    }

    override fun countSelected(): Int = itemCount

    override fun selectAll() {
        // Adds to the existing keys rather than replacing them; a key already present stays once.
        currentList.forEach { selectedKeys.add(it.hashCode()) }
        notifyDataSetChanged()
        updateTitle()
    }

    override fun clearSelection() {
        // Cleared before finishing, so onDestroyActionMode finds the set empty and skips a second
        // rebind and selectionCallback.
        selectedKeys.clear()
        notifyDataSetChanged()
        finishActionMode()
    }

    private fun toggle(position: Int) {
        // A position past the end of the published list is ignored.
        val item = currentList.getOrNull(position) ?: return
        val key = item.hashCode()
        // remove returns false when the key is absent, so this one step both deselects and
        // selects.
        if (!selectedKeys.remove(key)) {
            selectedKeys.add(key)
        }
        notifyItemChanged(position)
        // For example, tapping the only selected row empties the set and closes the mode;
        // otherwise the title becomes something like "2 / 10".
        if (selectedKeys.isEmpty()) {
            finishActionMode()
        } else {
            updateTitle()
        }
        selectionCallback()
    }

    private fun updateTitle() {
        actionMode?.title = "${selectedKeys.size} / $itemCount"
        actionMode?.invalidate()
    }

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // 16dp in pixels: at density 2.0 this gives 32px on the sides and 16px at the top and
        // bottom.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The child order (title, snippet, date) is what onBindViewHolder's getChildAt indexes
            // rely on.
            addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) })
            addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f); maxLines = 1 })
            addView(TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f) })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        val row = holder.itemView as LinearLayout
        val title = row.getChildAt(0) as TextView
        val snippet = row.getChildAt(1) as TextView
        val date = row.getChildAt(2) as TextView
        if (item is Conversation) {
            title.text = item.title
            snippet.text = item.snippet
            // item.date is multiplied by 1000 to get milliseconds, so it is taken to be in
            // seconds; DateUtils renders it as a relative span.
            date.text = DateUtils.getRelativeTimeSpanString(item.date * 1000L)
        } else {
            title.text = item.toString()
            snippet.text = ""
            date.text = ""
        }
        // A selected row is marked activated and dimmed to 0.6 alpha.
        row.isActivated = selectedKeys.contains(item.hashCode())
        row.alpha = if (row.isActivated) 0.6f else 1f
        row.setOnClickListener {
            // The position is read at click time, because the row may have moved since it was
            // bound.
            val pos = holder.bindingAdapterPosition
            // NO_POSITION (a row being removed or awaiting a layout pass) is ignored.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (actionMode != null) {
                toggle(pos)
            } else {
                currentList.getOrNull(pos)?.let { itemClick(it as Any) }
            }
        }
        row.setOnLongClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            if (actionMode == null) {
                // Opens a mode only when none is open; a long press inside the mode just toggles.
                // Returning true consumes the press.
                activity.startActionMode(actionModeCallback)
            }
            toggle(pos)
            true
        }
    }
}
