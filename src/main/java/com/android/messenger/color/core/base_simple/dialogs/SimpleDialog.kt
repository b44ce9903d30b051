package com.android.messenger.color.core.base_simple.dialogs

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.storage.DialogButtonClickListener
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.R

/**
 * A confirmation dialog shown as soon as it is created. The text is [message], or the string
 * [messageId] when [message] is empty. [positive] runs [callback]; [negative] (0 for no such
 * button) only closes the dialog. [positiveStyle] (0 for the theme's) colours the positive button.
 *
 * Callers name these arguments in several ways, so the secondary constructors take the same
 * arguments, in the same order and with the same defaults, under those names. They differ from
 * this one only in the type of the activity (each a subtype of the one before), which keeps their
 * JVM signatures apart; a call that names no argument picks the most specific one, which behaves
 * the same.
 */
class SimpleDialog(
    val activity: Activity,
    message: String = "",
    messageId: Int = R.string.proceed_with_deletion,
    positive: Int = R.string.yes,
    negative: Int = R.string.no,
    positiveStyle: Int = 0,
    cancelOnTouchOutside: Boolean = true,
    val callback: () -> Unit
) {
    /**
     * Names used by the settings screen: [param_id] is the message text, [msg] its string id.
     */
    constructor(
        context: ComponentActivity,
        param_id: String = "",
        msg: Int = R.string.proceed_with_deletion,
        positivebtn_resid: Int = R.string.yes,
        negativebtn_resid: Int = R.string.no,
        positiveStyle: Int = 0,
        cancelOnTouchOutside: Boolean = true,
        onConfirm: () -> Unit
    ) : this(
        activity = context as Activity, message = param_id, messageId = msg, positive = positivebtn_resid,
        negative = negativebtn_resid, positiveStyle = positiveStyle,
        cancelOnTouchOutside = cancelOnTouchOutside, callback = onConfirm
    )

    /**
     * Names used by the archive: button labels and colour of the positive button.
     */
    constructor(
        activity: FragmentActivity,
        message: String = "",
        messageId: Int = R.string.proceed_with_deletion,
        positiveButtonLabelRes: Int = R.string.yes,
        negativeButtonLabelRes: Int = R.string.no,
        positiveButtonColor: Int = 0,
        cancelOnTouchOutside: Boolean = true,
        positiveCallback: () -> Unit
    ) : this(
        activity = activity as Activity, message = message, messageId = messageId, positive = positiveButtonLabelRes,
        negative = negativeButtonLabelRes, positiveStyle = positiveButtonColor,
        cancelOnTouchOutside = cancelOnTouchOutside, callback = positiveCallback
    )

    /**
     * Names used by the recycle bin: button texts and the highlighted colour of the positive button.
     */
    constructor(
        activity: AppCompatActivity,
        message: String = "",
        messageId: Int = R.string.proceed_with_deletion,
        btnTextId: Int = R.string.yes,
        negativeBtnTextId: Int = R.string.no,
        highlightedColor: Int = 0,
        cancelOnTouchOutside: Boolean = true,
        callback: () -> Unit
    ) : this(
        activity = activity as Activity, message = message, messageId = messageId, positive = btnTextId,
        negative = negativeBtnTextId, positiveStyle = highlightedColor,
        cancelOnTouchOutside = cancelOnTouchOutside, callback = callback
    )

    var alertDialog: AlertDialog? = null

    val dialog: AlertDialog?
        get() = alertDialog

    /**
     * true for the positive button; false (negative button) does nothing more.
     */
    val confirmCallback: (Boolean) -> Unit = { confirmed -> if (confirmed) callback() }

    init {
        val text = message.ifEmpty { activity.resources.getString(messageId) }
        val builder = activity.getAlertDialogBuilder()
            .setMessage(text)
            .setPositiveButton(positive, DialogButtonClickListener(this, 0))
        if (negative != 0) {
            builder.setNegativeButton(negative, DialogButtonClickListener(this, 1))
        }
        activity.setupDialogStuff(null, builder, cancelOnTouchOutside = cancelOnTouchOutside) { alertDialog ->
            this.alertDialog = alertDialog
            if (positiveStyle != 0) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(positiveStyle)
            }
        }
    }
}
