/*
 * Serves as the view holder for one thread row, handing clicks and long clicks back to
 * ThreadAdapter with itself and, for clicks, the item.
 */
package app.attachments

import androidx.viewbinding.ViewBinding
import adapters.ActionViewHolder
import com.android.messenger.color.features.thread.ThreadAdapter

class ThreadMessageHolder(private val adapter: ThreadAdapter, val binding: ViewBinding) : ActionViewHolder(binding.root) {
    override fun handleClick(item: Any?) = adapter.viewClicked(this, item)

    override fun handleLongClick() = adapter.viewLongClicked(this)
}
