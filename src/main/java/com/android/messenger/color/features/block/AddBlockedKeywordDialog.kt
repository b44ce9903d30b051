/*
 * Builds and shows a dialog for typing a blocked keyword, prefilled with keyword when one is
 * given. It inflates the layout by hand and looks up the edit text, the clear icon and the name
 * row, throwing if any of them is missing. It then packs those views into a
 * RadioGroupDialogBinding. After the dialog is set up, the positive button's handler is replaced:
 * empty input leaves the dialog open, and non-empty input goes to an ActionClickListener that gets
 * this dialog instance and the AlertDialog.
 */
package com.android.messenger.color.features.block

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import app.binding.RadioGroupDialogBinding
import app.conversation.listeners.ActionClickListener
import com.android.messenger.color.core.ui.R as AppR
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyEditText
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.showKeyboard

class AddBlockedKeywordDialog(
    val activity: BaseSimpleActivity,
    val keyword: String?,
    val onConfirm: (() -> Unit)?
) {

    /**
     * Filled once in init. It is public, so code that holds this dialog, such as the
     * ActionClickListener, can reach the edit text through it.
     */
    val binding: RadioGroupDialogBinding

    init {
        val view = activity.layoutInflater.inflate(AppR.layout.dialog_add_blocked_keyword, null, false)
        // Throws a NullPointerException naming the missing resource, the same way a generated view
        // binding fails.
        val editText = ViewBindings.findChildViewById<MyEditText>(view, AppR.id.add_blocked_keyword_edittext)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(AppR.id.add_blocked_keyword_edittext)
            )
        // The layout root must be a RelativeLayout, or this cast throws a ClassCastException.
        val root = view as RelativeLayout
        val clearName = ViewBindings.findChildViewById<ImageView>(view, AppR.id.iv_clear_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(AppR.id.iv_clear_name)
            )
        val nameLayout = ViewBindings.findChildViewById<LinearLayout>(view, AppR.id.ll_name)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(AppR.id.ll_name)
            )
        binding = RadioGroupDialogBinding(root, editText, clearName, nameLayout, 2)

        // A null keyword leaves the field empty. The text watcher is added only after this, so the
        // prefilled text does not update the clear icon.
        keyword?.let(editText::setText)

        nameLayout.setBackgroundResource(AppR.drawable.bg_edit_text_user_active)
        editText.doAfterTextChanged {
            clearName.beVisibleIf(it != null && !it.isNullOrEmpty())
        }

        activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .apply {
                // The positive button was given a null listener and gets its real handler here,
                // after the dialog exists. Clicking it therefore does not dismiss the dialog on
                // its own.
                activity.setupDialogStuff(binding.root, this) { alertDialog ->
                    alertDialog.window?.setBackgroundDrawableResource(AppR.drawable.background_popup)
                    alertDialog.showKeyboard(editText)
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        if (editText.text.isNullOrEmpty()) {
                            return@setOnClickListener
                        }

                        ActionClickListener(25, this@AddBlockedKeywordDialog, alertDialog).onClick(it)
                    }
                }
            }

        // Clearing the text fires the doAfterTextChanged callback above, which hides the clear
        // icon again.
        clearName.setOnClickListener { editText.text?.clear() }
    }
}
