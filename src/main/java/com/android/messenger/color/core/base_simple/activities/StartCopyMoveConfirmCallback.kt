/*
 * Receives the boolean passed back from the notification-permission step and chooses the next
 * step. On true, a CopyMoveTask is built from the stored flags, the map and the activity's
 * copyMoveListener, then executed with the DragCallback. On false, an ActionDialog is created with
 * a notifications text and a ConflictCallback.
 */
package com.android.messenger.color.core.base_simple.activities

import com.android.messenger.color.core.base_simple.asynctasks.CopyMoveTask
import com.android.messenger.color.core.base_simple.dialogs.ActionDialog
import drag.DragCallback
import app.res4.StringResources

class StartCopyMoveConfirmCallback (
    private val activity         : BaseSimpleActivity,
    private val isCopy           : Boolean,
    private val skipConflicts    : Boolean,
    private val copiedMap        : LinkedHashMap<*, *>,
    private val deleteAfter      : Boolean,
    private val copyItems        : DragCallback
) : (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        if (booleanValue) {
            CopyMoveTask (
                activity,
                isCopy,
                skipConflicts,
                copiedMap,
                activity.copyMoveListener,
                deleteAfter
            ).execute(copyItems)
        } else {
            // The dialog object is not kept, so any later reaction comes only through
            // ConflictCallback.
            ActionDialog (
                activity,
                StringResources.allow_notifications_files,
                ConflictCallback(activity)
            )
        }
    }
}
