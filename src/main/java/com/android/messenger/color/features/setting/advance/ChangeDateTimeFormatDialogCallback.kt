/*
 * Stores the shown AlertDialog on the dialog so the format click actions can later dismiss it.
 */
package com.android.messenger.color.features.setting.advance

import androidx.appcompat.app.AlertDialog

internal class ChangeDateTimeFormatDialogCallback(
    private val dialog: ChangeDateTimeFormatDialog
) : (AlertDialog) -> Unit {
    override fun invoke(p1: AlertDialog) {
        dialog.alertDialog = p1
    }
}
