/*
 * Receives a loaded vCard list, possibly off the main thread, and forwards it together with the
 * stored row, flags, index and callbacks to VCardsOnUiThread. That task runs through the
 * activity's runOnUiThread. The list is untyped (List<*>), so any element checks happen in
 * VCardsOnUiThread.
 */
package com.android.messenger.color.core.base_simple.helpers

import android.content.Context
import clicks.VCardsOnUiThread
import app.conversation.binding.RowBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity

class VCardsLoaded(
    private val activity: BaseSimpleActivity,
    private val row: RowBinding,
    private val context: Context,
    private val isEnabled: Boolean,
    private val onDone: () -> Unit,
    private val index: Int?,
    private val onSuccess: () -> Unit,
    private val onError: () -> Unit
) : (List<*>) -> Unit {

    /**
     * runOnUiThread runs the task at once when already on the UI thread and posts it otherwise.
     */
    override fun invoke(vCards: List<*>) {
        activity.runOnUiThread(
            VCardsOnUiThread(
                vCards = vCards,
                row = row,
                context = context,
                activity = activity,
                isEnabled = isEnabled,
                onDone = onDone,
                index = index,
                onSuccess = onSuccess,
                onError = onError
            )
        )
    }
}
