/*
 * Click handler that stores the chosen format with saveFormat, then closes the dialog's alert if
 * it has been set.
 */
package com.android.messenger.color.features.setting.advance

import android.view.View

internal class ChangeDateTimeFormatDialogAction3(
    private val dialog: ChangeDateTimeFormatDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        ChangeDateTimeFormatDialog.saveFormat(dialog)
        dialog.alertDialog?.dismiss()
    }
}
