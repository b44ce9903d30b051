package com.android.messenger.color.core.base_simple.dialogs

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Passes the chosen path to the confirm callback and dismisses the dialog.
 */
internal class ExportSettingsConfirmCallback(
  private val onConfirm: (String, String?) -> Unit,
  private val path: String,
  private val ref: Ref.ObjectRef<String?>,
  private val alertDialog: AlertDialog,
) : () -> Unit {

  /**
   * ref.element is null unless a path was picked. onConfirm runs before the dialog is dismissed.
   */
  override fun invoke() {
    onConfirm(path, ref.element)
    alertDialog.dismiss()
  }
}
