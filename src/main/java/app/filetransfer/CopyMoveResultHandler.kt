/*
 * Turns the outcome of a copy or move into a toast, then hands the destination path to the
 * activity's pending copy/move callback. It clears that callback afterward, so it fires at most
 * once per registration.
 */
package app.filetransfer

import app.notify.CopyMoveCallback
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.utility.extensions.toast

/**
 * Handles copy/move operation results.
 *
 *
 * Responsibilities:
 *
 *  * Show appropriate success/partial messages to user
 *  * Invoke the registered callback with the destination path
 *  * Clear the callback reference
 *
 */
class CopyMoveResultHandler(
    val activity: BaseSimpleActivity
) : CopyMoveCallback {

    override fun onCopyMoveResult(
        destinationPath: String,
        isCopy: Boolean,
        isComplete: Boolean,
        isSingleFile: Boolean
    ) {
        // The message is shown before the callback runs, so the toast appears even if the callback
        // throws.
        showResultMessage(isCopy, isComplete, isSingleFile)
        invokeCallback(destinationPath)
    }

    private fun showResultMessage(isCopy: Boolean, isComplete: Boolean, isSingleFile: Boolean) {
        // Branches are tested in order, so every copy case is matched before any move case. For
        // example, isCopy=false, isComplete=true and isSingleFile=false skips the three copy
        // branches and the single-file move branch, and lands on moving_success.
        val messageId = when {
            isCopy && isComplete && isSingleFile -> StringResources.copying_success_one
            isCopy && isComplete -> StringResources.copying_success
            isCopy -> StringResources.copying_success_partial
            isComplete && isSingleFile -> StringResources.moving_success_one
            isComplete -> StringResources.moving_success
            else -> StringResources.moving_success_partial
        }
        activity.toast(messageId)
    }

    private fun invokeCallback(destinationPath: String) {
        val callback = activity.copyMoveCallback
        callback?.invoke(destinationPath)
        // This runs whether or not a callback was set. A later result without a fresh registration
        // therefore invokes nothing.
        activity.copyMoveCallback = null
    }
}
