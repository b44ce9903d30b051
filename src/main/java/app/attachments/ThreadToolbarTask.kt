/*
 * A Runnable that applies one of three thread-screen updates chosen by kind, using the given
 * color. Kind 0 shows the spam banner with a tinted action button for conversations of type 1;
 * otherwise it hides the banner and detaches the button's listener. Kinds 1 and 2 both refresh the
 * adapter with the fragment's thread items when messages exist. With no messages, both post a
 * refresh and then leave the screen: kind 1 by closing the thread and kind 2 by finishing the host
 * activity.
 */
package app.attachments

import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.features.thread.ActionButtonClickListener
import com.android.messenger.color.features.thread.ThreadFragment

class ThreadToolbarTask(private val fragment: ThreadFragment, private val color: Int, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val conversation = fragment.conversation
                if (conversation != null && conversation.conversationType == 1) {
                    fragment.binding.llSpamView.root.beVisible()
                    fragment.binding.llSpamView.actionButton.background.applyColorFilter(color)
                    fragment.binding.llSpamView.actionButton.setOnClickListener(ActionButtonClickListener(fragment))
                } else {
                    fragment.binding.llSpamView.root.beGone()
                    // Clearing the listener drops the fragment reference held by the click
                    // listener while the banner is hidden.
                    fragment.binding.llSpamView.actionButton.setOnClickListener(null)
                }
            }

            1 -> {
                if (fragment.messages.isEmpty()) {
                    fragment.postRefresh(2, fragment.conversation)
                    fragment.closeThread()
                } else {
                    fragment.getOrCreateThreadAdapter()?.apply {
                        updateMessages(fragment.threadItems, color)
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                if (fragment.messages.isEmpty()) {
                    fragment.postRefresh(2, fragment.conversation)
                    fragment.activity?.finish()
                } else {
                    fragment.getOrCreateThreadAdapter()?.apply {
                        updateMessages(fragment.threadItems, color)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
