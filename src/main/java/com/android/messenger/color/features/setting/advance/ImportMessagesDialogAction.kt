/*
 * Imports messages from the dialog's file with ImportHelper; once the result callback fires, it
 * shows a toast for the outcome, closes the alert and calls onImported.
 */
package com.android.messenger.color.features.setting.advance

import androidx.appcompat.app.AlertDialog
import app.res4.R
import com.android.messenger.color.core.base_simple.helpers.ImportHelper
import com.android.messenger.color.core.models.ImportResult
import com.android.messenger.color.core.utility.extensions.toast

internal class ImportMessagesDialogAction(
    private val dialog: ImportMessagesDialog,
    private val alertDialog: AlertDialog
) : () -> Unit {
    override fun invoke() {
        val importHelper = ImportHelper(dialog.context)
        importHelper.importFrom(dialog.file) {
            // Maps each known ImportResult to a message, and any other value falls through to the
            // no-items-found text.
            val importResult = when (it) {
                ImportResult.IMPORT_OK -> R.string.importing_successful
                ImportResult.IMPORT_PARTIAL -> R.string.importing_some_entries_failed
                ImportResult.IMPORT_FAIL -> R.string.importing_failed
                else -> R.string.no_items_found
            }
            dialog.context.toast(importResult)
            // Dismissal happens inside the callback, so the alert stays open until the import
            // reports a result.
            alertDialog.dismiss()
            dialog.onImported()
        }
    }
}
