package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 */
internal class PermissionRequiredAlertCallback(
  private val dialog: ActionDialog,
) : (AlertDialog) -> Unit {

  /**
   * Passed where a build callback is required; the built dialog is not kept.
   */
  override fun invoke(alertDialog: AlertDialog) {
    // Nothing to do once the dialog is built.
  }
}
