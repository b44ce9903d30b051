package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Helps to get hold of the [WritePermissionDialog.alertDialog].
 */
internal class WritePermissionAlertCallback(
  private val dialog: WritePermissionDialog,
) : (AlertDialog) -> Unit {

  override fun invoke(alertDialog: AlertDialog) {
    // WritePermissionDialog.alertDialog is set only once the builder has produced the dialog.
    dialog.alertDialog = alertDialog
  }
}
