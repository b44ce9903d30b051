package com.android.messenger.color.features.thread

import android.view.View
import com.android.messenger.color.core.base_simple.extensions.getContactFromAddress
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread

/**
 * Click listener of the thread screen. With [mode] 0 it looks up the contact of a received
 * message's sender; with any other mode it hides the card on the fragment and unblocks the
 * number on a background thread.
 */
class ThreadClickListener(private val mode: Int, private val message: Any, private val adapter: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Mode 0 needs a Message and a ThreadAdapter; any other mode needs a
                // ThreadFragment. Other types throw ClassCastException.
                val message = message as Message
                val adapter = adapter as ThreadAdapter

                // A null sender throws here. A sender with no phone number is looked up with an
                // empty string.
                adapter.context.getContactFromAddress(
                    message.sender!!.phoneNumbers?.firstOrNull()?.normalizedNumber ?: "",
                    ContactLookupAction(adapter)
                )
            }
            else -> {
                val fragment = message as ThreadFragment

                fragment.binding.llBlockView.root.beGone()
                val blocked = adapter as BlockedNumber?
                if (blocked != null) {
                    // Deletion runs off the UI thread.
                    ensureBackgroundThread(UnblockNumberAction(fragment, blocked))
                }
            }
        }
    }

}
