/*
 * Builds the export dialog: a file name field, a folder label driven by [path], and OK and Cancel
 * buttons. ExportPathListener is applied once to the starting path before the field is filled.
 * setupDialogStuff then receives ExportFilenameListener with the binding, this dialog and
 * onExported. ExportClickListener checks the trimmed name and builds the target File from
 * dialog.path, so path must hold the folder in use when OK is pressed.
 */
package com.android.messenger.color.features.block

import android.view.View
import android.view.ViewGroup
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.toast
import com.google.android.material.textfield.TextInputEditText
import java.io.File

/**
 * Asks for the name of the export file in the folder [path] (shown humanized). OK checks the name
 * (ExportClickListener), remembers the folder and hands the file to [onExported].
 */
class ExportBlockedNumbersDialog(
    val activity: BaseSimpleActivity,
    var path: String,
    private val onExported: (File) -> Unit
) {
    /**
     * Read from the activity once, when the dialog is constructed.
     */
    val config = activity.config

    init {
        val view = activity.layoutInflater.inflate(LayoutRes.dialog_export_blocked_numbers, null, false) as ViewGroup
        // firstView is the file name field; ExportClickListener later reads the name back through
        // this same binding.
        val binding = RadioGroupDialogBinding(
            view,
            view.findViewById<TextInputEditText>(ResourceIds.export_blocked_numbers_filename),
            view.findViewById<MyTextView>(ResourceIds.export_blocked_numbers_folder),
            0
        )
        // Applied to the constructor's path before the dialog is shown.
        ExportPathListener(this, binding)(path)
        (binding.firstView as TextInputEditText).setText(activity.getString(StringResources.blocked_numbers).lowercase().replace(' ', '_'))

        activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
            .apply {
                activity.setupDialogStuff(
                    view, this, StringResources.export_blocked_numbers,
                    callback = ExportFilenameListener(binding, this@ExportBlockedNumbersDialog, onExported)
                )
            }
    }
}

/** The export dialog's OK: a valid file name gives path/NAME.txt, which is saved through ExportFileSavedListener. */
internal class ExportClickListener(
    private val binding: RadioGroupDialogBinding,
    private val dialog: ExportBlockedNumbersDialog,
    private val onExported: (File) -> Unit,
    private val alertDialog: androidx.appcompat.app.AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Spaces at either end are trimmed before the checks, so a name made only of spaces counts
        // as empty.
        val filename = (binding.firstView as TextInputEditText).text.toString().trim()
        // Only one branch runs: the empty check first, then the character check, otherwise the
        // save; ".txt" is always appended, so "numbers" becomes path/numbers.txt and "numbers.txt"
        // becomes numbers.txt.txt.
        when {
            filename.isEmpty() -> dialog.activity.toast(StringResources.empty_name)
            // The name must be one or more characters with none of / \ : * ? " < > |; for example
            // "my list" passes and "a/b" shows invalid_name.
            !filename.matches(Regex("[^/\\\\:*?\"<>|]+")) -> dialog.activity.toast(StringResources.invalid_name)
            else -> ExportFileSavedListener(dialog, File(dialog.path, "$filename.txt"), onExported, alertDialog)()
        }
    }
}
