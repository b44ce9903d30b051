package actions

import android.app.Activity
import com.android.messenger.color.core.utility.extensions.showErrorToast
import databinding.FragmentThreadBinding.MessageHolderBinding
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.features.thread.ThreadFragment

/**
 * Work posted to the UI thread. [kind] decides what [target] and [argument] are; a mismatch throws
 * ClassCastException only when run.
 *
 * Kind 9: [target] is a ThreadFragment and [argument] its rebuilt thread items (after a message was
 * inserted or replaced); the message list shows them and scrolls to the last one.
 */
class UiUpdateAction(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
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
