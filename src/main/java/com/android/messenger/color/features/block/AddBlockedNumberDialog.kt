/*
 * Builds the add or edit blocked number dialog from its layout, fills in the number being edited,
 * and wires OK to a confirm listener. The inflated view and its edit text are wrapped in a
 * RadioGroupDialogBinding. That binding is the object both AddBlockedNumberConfirmListener and
 * tryBlockContact work on.
 */
package com.android.messenger.color.features.block

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.ui.click.MultiClickListener
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.models.BlockedNumber
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyEditText

/**
 * Dialog for a number to block, or for editing [originalNumber]; a "*" stands for any digits. OK
 * stores the number (MultiClickListener kind 6) and runs [callback].
 */
class AddBlockedNumberDialog(
    val activity: BaseSimpleActivity,
    val originalNumber: BlockedNumber? = null,
    val callback: () -> Unit
) {
    init {
        // Inflated with a null parent, so the layout attributes on the dialog layout's root are
        // not applied.
        val view = activity.layoutInflater.inflate(LayoutRes.dialog_add_blocked_number, null, false) as ViewGroup
        val editText = view.findViewById<MyEditText>(ResourceIds.add_blocked_number_edittext)!!
        // The same edit text fills both view slots of the binding.
        val binding = RadioGroupDialogBinding(view, editText, editText, 2)
        // With no originalNumber the field starts empty, ready for a new entry.
        originalNumber?.let { editText.setText(it.number) }

        // Both buttons get no listener of their own here; the confirm listener is passed
        // separately to setupDialogStuff.
        activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .apply {
                activity.setupDialogStuff(
                    binding.root, this, StringResources.add_a_blocked_number,
                    callback = AddBlockedNumberConfirmListener(binding, this@AddBlockedNumberDialog)
                )
            }
    }

    /**
     * Builds a MultiClickListener of kind 6 around the binding, this dialog and the shown
     * AlertDialog, then fires it at once on the binding's root instead of waiting for a tap.
     */
    fun tryBlockContact(binding: RadioGroupDialogBinding, alertDialog: AlertDialog) {
        MultiClickListener(binding, this, alertDialog, 6).onClick(binding.root)
    }
}
