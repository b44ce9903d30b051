package com.android.messenger.color.core.base_simple.dialogs

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.binding.RadioGroupDialogBinding
import kotlin.jvm.internal.Ref

/**
 * The delegation class which is invoked as callback after dialog builder is built.
 * Wires the click listener of the positive button.
 */
internal class ExportSettingsDialogCallback(
  private val binding: RadioGroupDialogBinding,
  private val holder: DefaultThemeViewHolder,
  private val ref: Ref.ObjectRef<String?>,
  private val onConfirm: (String, String?) -> Unit,
) : (AlertDialog) -> Unit {

  override fun invoke(alertDialog: AlertDialog) {
    // The positive button exists only after the dialog is built. Setting its listener here
    // replaces the default handling, so a click no longer dismisses the dialog by itself.
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
      .setOnClickListener(
        ConversationsAdsAdapter(
          binding, holder, ref,
          onConfirm, alertDialog,
        )
      )
  }
}
