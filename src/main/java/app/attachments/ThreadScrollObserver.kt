/*
 * Acts as an adapter observer that scrolls the list to its last row after an insert, when the
 * first inserted item and the current last item share a thread id. The size check skips stale
 * start positions. For example, an insert at position 5 into a list of 8 scrolls to position 7.
 */
package app.attachments

import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.features.thread.ThreadAdapter

class ThreadScrollObserver(private val owner: ThreadAdapter, private val recycler: MyRecyclerView) :
    RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(startPosition: Int, itemCount: Int) {
        if (owner.currentList.isNotEmpty() && startPosition < owner.currentList.size) {
            val referenceItem = owner.currentList.last()
            val insertedItem = owner.currentList[startPosition] as ThreadItem
            // scroll to the bottom when the inserted item belongs to the same thread
            if (insertedItem.compareThreadId(referenceItem)) {
                recycler.scrollToPosition(owner.currentList.size - 1)
            }
        }
    }
}
