package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Helps to get hold of the [SimpleDialog.alertDialog].
 */
internal class ConfirmationDialogAlertCallback(
    private val dialog: SimpleDialog,
) : (AlertDialog) -> Unit {

    override fun invoke(alertDialog: AlertDialog) {
        // SimpleDialog.alertDialog points at this dialog only from here on, never before the build
        // finishes.
        dialog.alertDialog = alertDialog
    }
}
