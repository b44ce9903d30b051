/*
 * Runs after an export file has been written. It saves the file's parent path in config as the
 * last export location, passes the file to onExported, and only then dismisses the dialog.
 */
package com.android.messenger.color.features.block

import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.utility.extensions.parentPath
import java.io.File

internal class ExportFileSavedListener(
    private val dialog: ExportBlockedNumbersDialog,
    private val file: File,
    private val onExported: (File) -> Unit,
    private val alertDialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        dialog.config.lastBlockedNumbersExportPath = file.absolutePath.parentPath
        onExported(file)
        alertDialog.dismiss()
    }
}
