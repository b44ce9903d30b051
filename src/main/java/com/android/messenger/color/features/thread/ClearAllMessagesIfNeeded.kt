/*
 * Deletes every stored message, sets the was_db_cleared_4 preference to true, and then posts the
 * callback to the main thread.
 */
package com.android.messenger.color.features.thread

import android.os.Handler
import android.os.Looper
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.database.helper.messagesDB

class ClearAllMessagesIfNeeded(
    private val fragment: ThreadFragment,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // If the fragment has no context, the delete is skipped but the flag is still set.
        fragment.context?.messagesDB?.deleteAll()
        fragment.config.prefs.edit().putBoolean("was_db_cleared_4", true).apply()

        Handler(
            Looper.getMainLooper()
        ).post { callback() }
    }
}
