/*
 * Once the import AlertDialog is created, sets its positive button to an
 * ImportMessagesDialogClickListener that shares the flag, the file picker binding, the dialog and
 * the alert.
 */
package com.android.messenger.color.features.setting.advance

import androidx.appcompat.app.AlertDialog
import app.binding.FilePickerBinding
import kotlin.jvm.internal.Ref

internal class ImportMessagesDialogCallback(
    private val flag: Ref.BooleanRef,
    private val binding: FilePickerBinding,
    private val dialog: ImportMessagesDialog
) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ImportMessagesDialogClickListener(flag, binding, dialog, alertDialog))
    }
}
