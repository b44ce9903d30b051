/*
 * Gets a chosen export path and shows its humanized form in the binding's secondView, which must
 * be a MyTextView. It keeps the raw, unchanged path in dialog.path.
 */
package com.android.messenger.color.features.block

import app.binding.RadioGroupDialogBinding
import com.android.messenger.color.core.base_simple.extensions.humanizePath
import com.android.messenger.color.core.ui.views.custom.MyTextView

internal class ExportPathListener(
    private val dialog: ExportBlockedNumbersDialog,
    private val binding: RadioGroupDialogBinding
) : (String) -> Unit {
    override fun invoke(path: String) {
        (binding.secondView as MyTextView).text = dialog.activity.humanizePath(path)
        dialog.path = path
    }
}
