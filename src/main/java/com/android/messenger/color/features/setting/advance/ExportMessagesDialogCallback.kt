/*
 * Runs once the export AlertDialog exists: it gives the window the popup background and sets the
 * positive button's click handling to an ActionClickListener bound to this dialog and alert.
 */
package com.android.messenger.color.features.setting.advance

import androidx.appcompat.app.AlertDialog
import app.conversation.listeners.ActionClickListener
import app.res4.R

internal class ExportMessagesDialogCallback(
    private val dialog: ExportMessagesDialog
) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        val window = alertDialog.window
        window?.setBackgroundDrawableResource(R.drawable.background_popup)
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ActionClickListener(24, dialog, alertDialog))
    }
}
