package actions

import android.app.Activity
import com.android.messenger.color.core.utility.extensions.showErrorToast
import databinding.FragmentThreadBinding.MessageHolderBinding
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.features.thread.ThreadFragment
import com.android.messenger.color.features.thread.ThreadClickListener
import com.android.messenger.color.core.utility.extensions.beVisibleIf

/**
 * Work posted to the UI thread. [kind] decides what [target] and [argument] are; a mismatch throws
 * ClassCastException only when run.
 *
 * Kind 9: [target] is a ThreadFragment and [argument] its rebuilt thread items (after a message was
 * inserted or replaced); the message list shows them and scrolls to the last one.
 */
class UiUpdateAction(private val kind: Int, private val target: Any?, private val argument: Any?, private val flag: Boolean = false) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 3: [target] is a ThreadFragment, [argument] the blocked number of one of its
            // senders (CheckBlockNumber) and [flag] whether there is one: the banner shows, and a
            // tap on it unblocks the number.
            3 -> {
                val fragment = target as ThreadFragment
                fragment.binding.llBlockView.root.beVisibleIf(flag)
                fragment.binding.llBlockView.text.setOnClickListener(ThreadClickListener(1, fragment, argument))
            }
            9 -> {
                val fragment = target as ThreadFragment
                @Suppress("UNCHECKED_CAST")
                val items = argument as ArrayList<ThreadItem>
                fragment.getOrCreateThreadAdapter()?.updateMessages(items, items.lastIndex)
            }
            // Kind 13: [target] is the activity and [argument] the exception of a failed send.
            13 -> (target as Activity).showErrorToast(argument as Exception)
            // Kind 14: [target] is the composer and [argument] its "left/parts" SMS counter.
            14 -> (target as MessageHolderBinding).threadCharacterCounter.text = argument as String
        }
    }
}
