package com.android.messenger.color.core.base_simple.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.R

/**
 * Explains why something is needed ([textId]) and offers to go and grant it: the positive
 * button runs [action], the negative one runs [cancel] when given.
 */
class ActionDialog(
    val activity: Activity,
    textId: Int,
    positiveActionId: Int = R.string.ok,
    negativeActionId: Int = R.string.cancel,
    val cancel: (() -> Unit)? = null,
    val action: () -> Unit
) {
    var alertDialog: AlertDialog? = null

    init {
        val builder = activity.getAlertDialogBuilder()
            .setMessage(textId)
            .setPositiveButton(positiveActionId) { _, _ -> action() }
            .setNegativeButton(negativeActionId) { _, _ -> cancel?.invoke() }
        activity.setupDialogStuff(null, builder, titleId = R.string.permission_required) { alertDialog ->
            this.alertDialog = alertDialog
        }
    }
}
