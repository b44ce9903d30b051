/*
 * Shows a conflict dialog when run for one FileDirItem headed to destinationPath, and hands every
 * constructor value unchanged to a CheckConflictsCallback, which receives the dialog's outcome.
 */
package com.android.messenger.color.core.base_simple.activities

import com.android.messenger.color.core.models.FileDirItem
import app.files.dialogs.ConflictDialog

class CheckConflictsRunnable(
    private val index: Int,
    private val activity: BaseSimpleActivity,
    private val newFileDirItem: FileDirItem,
    private val destinationPath: String,
    private val files: ArrayList<FileDirItem>,
    private val conflictResolutions: LinkedHashMap<String, Int>,
    private val callback: (Boolean) -> Unit
) : Runnable {

    override fun run() {
        // The third argument is true only when files holds more than one item.
        ConflictDialog(
            activity, newFileDirItem,
            files.size > 1,
            CheckConflictsCallback(
                index, activity, newFileDirItem, destinationPath, files,
                conflictResolutions, callback
            )
        )
    }


}
