package tasks

import com.android.messenger.color.features.thread.ThreadFragment

/**
 * Puts a thread's stored draft back into its composer on the UI thread ([kind] 12), unless the
 * user has already typed something.
 */
class SmsDraftRunnable(val kind: Int, val fragment: ThreadFragment, val draft: String) : Runnable {
    override fun run() {
        val input = fragment.binding.messageHolder.threadTypeMessage
        if (kind == 12 && input.text.isNullOrEmpty()) {
            input.setText(draft)
            input.setSelection(draft.length)
        }
    }
}
