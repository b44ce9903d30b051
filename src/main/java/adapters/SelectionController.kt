package adapters

import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import actionmode.BaseActionModeCallback
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView

/**
 * Base of the lists whose rows ([ContactViewHolder]) may be selected in an action mode: a long press
 * on a selectable row starts the mode, taps then toggle rows, and a tap outside the mode goes to
 * [itemClick]. The selection is kept by the rows' key ids.
 */
abstract class SelectionController<T>(
    final override val activity: BaseSimpleActivity,
    final override val recyclerView: MyRecyclerView,
    val itemClick: (Any) -> Unit,
) : RecyclerView.Adapter<ContactViewHolder>(), SelectionMode {
    val layoutInflater: LayoutInflater = activity.layoutInflater
    val selectedKeys = LinkedHashSet<Int>()
    override var anchorSelectedItem = -1
    private var actionMode: ActionMode? = null

    override val dragCallback: BaseActionModeCallback = object : BaseActionModeCallback() {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            active = true
            actionMode = mode
            createCabMenu(menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = true

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

        override fun onDestroyActionMode(mode: ActionMode) {
            active = false
            actionMode = null
            selectedKeys.clear()
            anchorSelectedItem = -1
            notifyDataSetChanged()
        }
    }

    abstract fun getHeaderCount(): Int
    abstract fun isSelectable(position: Int): Boolean
    abstract fun getPositionForId(itemId: Int): Int
    abstract fun getItemKeyId(position: Int): Int?
    abstract fun getResultCount(): Int
    abstract fun createCabMenu(menu: Menu)
    abstract fun onItemSelected(position: Int)

    fun isKeySelected(position: Int): Boolean = getItemKeyId(position)?.let { it in selectedKeys } ?: false

    override fun setItemSelected(position: Int, select: Boolean, updateTitle: Boolean) {
        if (select && !isSelectable(position)) return
        val key = getItemKeyId(position) ?: return
        val changed = if (select) selectedKeys.add(key) else selectedKeys.remove(key)
        if (!changed) return
        if (select) onItemSelected(position)
        notifyItemChanged(position + getHeaderCount())
        if (updateTitle) updateCounter()
        if (selectedKeys.isEmpty()) actionMode?.finish()
    }

    override fun updateCounter() {
        actionMode?.title = "${selectedKeys.size} / ${getResultCount()}"
    }

    /** Shows the row's selected state once its content is bound. */
    fun bindViewHolder(holder: ContactViewHolder) {
        holder.itemView.isSelected = holder.highlight && isKeySelected(holder.bindingAdapterPosition - getHeaderCount())
    }
}
