/*
 * A Runnable that updates one part of the thread screen when posted. Which secondary constructor
 * is used picks the mode, since the two differ only in argument order. Mode 0 shows the top row
 * only while there are no messages, and hides its empty image when visible is true. Mode 1 shows
 * the MMS label on the send area when visible is true and hides it otherwise.
 */
package app.attachments

import app.res4.StringResources
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.features.thread.ThreadFragment

class ThreadEmptyStateTask private constructor(
    private val fragment: ThreadFragment,
    private val visible: Boolean,
    private val kind: Int
) : Runnable {

    constructor(fragment: ThreadFragment, visible: Boolean) : this(fragment, visible, 0)

    constructor(visible: Boolean, fragment: ThreadFragment) : this(fragment, visible, 1)

    override fun run() {
        when (kind) {
            0 -> {
                if (fragment.messages.isEmpty()) {
                    fragment.binding.topRow.root.beVisible()
                    fragment.binding.topRow.imEmpty.beVisibleIf(!visible)
                } else {
                    fragment.binding.topRow.root.beGone()
                }
            }
            else -> {
                if (visible) {
                    fragment.binding.messageHolder.threadTextSendMessage.beVisible()
                    fragment.binding.messageHolder.threadTextSendMessage.setText(StringResources.mms)
                } else {
                    fragment.binding.messageHolder.threadTextSendMessage.beGone()
                }
            }
        }
    }
}
