package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.utility.extensions.showKeyboard
import com.google.android.material.textfield.TextInputEditText

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Helps to get hold of the [AlertDialogHolder.alertDialog] and shows the keyboard for the value field.
 */
internal class CustomIntervalPickerAlertCallback(
    private val holder: AlertDialogHolder,
) : (AlertDialog) -> Unit {

    override fun invoke(alertDialog: AlertDialog) {
        // The dialog is stored before the keyboard is shown. The cast below throws if the value
        // field is not a TextInputEditText.
        holder.alertDialog = alertDialog
        alertDialog.showKeyboard(holder.binding.dialogCustomIntervalValue as TextInputEditText)
    }
}
