/*
 * Runs with the created export AlertDialog. It opens the keyboard on the binding's firstView,
 * which must be a TextInputEditText or the cast throws. It then gives the positive button an
 * ExportClickListener in place of the default handler, so that click no longer dismisses the
 * dialog by itself.
 */
package com.android.messenger.color.features.block

import androidx.appcompat.app.AlertDialog
import app.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.utility.extensions.showKeyboard
import com.google.android.material.textfield.TextInputEditText
import java.io.File

internal class ExportFilenameListener(
    private val binding: RadioGroupDialogBinding,
    private val dialog: ExportBlockedNumbersDialog,
    private val onExported: (File) -> Unit
) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        alertDialog.showKeyboard(binding.firstView as TextInputEditText)

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ExportClickListener(binding, dialog, onExported, alertDialog))
    }
}
