package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Helps to get hold of the [SimpleDialog.alertDialog].
 */
internal class ConfirmationAdvancedAlertCallback(
    private val dialog: SimpleDialog,
) : (AlertDialog) -> Unit {

    override fun invoke(alertDialog: AlertDialog) {
        // Runs once the builder has made the dialog, so SimpleDialog.alertDialog is set only after
        // building.
        dialog.alertDialog = alertDialog
    }
}
