/*
 * Runs with the created AlertDialog. It opens the keyboard on the binding's firstView, which must
 * be a MyEditText or the cast throws. It then replaces the positive button's handler, so a click
 * calls tryBlockContact instead of dismissing the dialog.
 */
package com.android.messenger.color.features.block

import androidx.appcompat.app.AlertDialog
import app.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.utility.extensions.showKeyboard

internal class AddBlockedNumberConfirmListener(
    private val binding: RadioGroupDialogBinding,
    private val dialog: AddBlockedNumberDialog,
) :
    (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        alertDialog.showKeyboard(binding.firstView as MyEditText)

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener { dialog.tryBlockContact(binding, alertDialog) }
    }
}
