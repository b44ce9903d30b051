package app.attachments

import androidx.viewbinding.ViewBinding
import app.adapters.ActionViewHolder
import com.android.messenger.color.features.thread.ThreadAdapter

/**
 * Wraps any ViewBinding, and binding.root is passed on as the holder's view.
 */
class ThreadMessageHolder(adapter: ThreadAdapter, val binding: ViewBinding) : ActionViewHolder(adapter, binding.root)
