package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Helps to get hold of the [RadioDialog.alertDialog].
 */
internal class RadioGroupAlertCallback(
  private val dialog: RadioDialog,
) : (AlertDialog) -> Unit {

  override fun invoke(alertDialog: AlertDialog) {
    // RadioDialog.alertDialog refers to this dialog only after building finishes.
    dialog.alertDialog = alertDialog
  }
}
