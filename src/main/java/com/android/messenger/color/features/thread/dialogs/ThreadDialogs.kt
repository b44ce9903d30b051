package com.android.messenger.color.features.thread.dialogs

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.utility.extensions.roundToClosestMultipleOf
import com.android.messenger.color.core.utility.extensions.toast
import dialogs.DatePickListener
import dialogs.DialogClickListener
import dialogs.TimePickListener
import java.util.Calendar
import org.joda.time.DateTime

/**
 * Picks the send time of a scheduled message: a date picker, then a time picker, then a preview
 * with the chosen date and time, whose OK hands the time to [callback]. Editing an existing time
 * ([originalDateTime] set) opens on the preview.
 */
class ThreadDialogs(
    val activity: BaseSimpleActivity,
    originalDateTime: DateTime?,
    val callback: (DateTime?) -> Unit
) {
    /** The theme colour of the dialog's buttons; null keeps the dialog theme's own. */
    var color: Int? = null

    constructor(activity: BaseSimpleActivity, originalDateTime: DateTime?, color: Int, callback: (DateTime?) -> Unit) :
        this(activity, originalDateTime, callback) {
        this.color = color
        applyPreviewColor?.invoke(color)
    }

    /** The time picked so far; null until a date is picked for a new schedule. */
    var selectedDateTime: DateTime? = originalDateTime

    /**
     * True until the first date of a new schedule is picked: the time picker then follows the
     * date picker.
     */
    var reselecting: Boolean = originalDateTime == null

    val calendar: Calendar = Calendar.getInstance()

    val view: View = activity.layoutInflater.inflate(R.layout.schedule_message_dialog, null)
    val editDate: TextView = view.findViewById<View>(R.id.edit_date) as TextView
    val editTime: TextView = view.findViewById<View>(R.id.edit_time) as TextView

    var previewShown = false

    /** Sets the button colour of the preview shown during construction. */
    private var applyPreviewColor: ((Int) -> Unit)? = null

    init {
        editDate.setOnClickListener(DialogClickListener(this, 0))
        editTime.setOnClickListener(DialogClickListener(this, 1))
        onDateTimeSelected(originalDateTime ?: DateTime.now().plusHours(1))
        if (reselecting) {
            onPrimaryClick()
        } else {
            showPreview()
        }
    }

    /** Opens the date picker. */
    fun onPrimaryClick() {
        val dateTime = selectedDateTime
        val year = dateTime?.year ?: calendar.get(Calendar.YEAR)
        val month = dateTime?.monthOfYear?.minus(1) ?: calendar.get(Calendar.MONTH)
        val day = dateTime?.dayOfMonth ?: calendar.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(activity, DatePickListener(this), year, month, day).apply {
            datePicker.minDate = System.currentTimeMillis()
            show()
            backToPreviewOnCancel(this)
        }
    }

    /** Opens the time picker. */
    fun onSecondaryClick() {
        val hour = selectedDateTime?.hourOfDay ?: (calendar.get(Calendar.HOUR_OF_DAY) + 1).coerceIn(0, 23)
        val minute = selectedDateTime?.minuteOfHour
            ?: (calendar.get(Calendar.MINUTE) + 5).roundToClosestMultipleOf(5).coerceIn(0, 59)
        TimePickerDialog(activity, TimePickListener(this), hour, minute, DateFormat.is24HourFormat(activity)).apply {
            show()
            backToPreviewOnCancel(this)
        }
    }

    /** Called when the date of an existing schedule is changed: the new time must lie ahead. */
    fun onDateSelected() {
        isInFuture()
    }

    /** Shows [dateTime] in the preview. */
    fun onDateTimeSelected(dateTime: DateTime) {
        editDate.text = DateFormat.getDateFormat(activity).format(dateTime.toDate())
        editTime.text = DateFormat.getTimeFormat(activity).format(dateTime.toDate())
    }

    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        selectedDateTime = selectedDateTime?.withTime(hourOfDay, minute, 0, 0)
        if (isInFuture()) {
            onDateTimeSelected(selectedDateTime!!)
            showPreview()
        } else {
            onSecondaryClick()
        }
    }

    fun isInFuture(): Boolean {
        if (selectedDateTime?.isAfterNow == false) {
            activity.toast(R.string.must_pick_time_in_the_future)
            return false
        }
        return true
    }

    /** Cancel on a picker goes back to the preview. */
    fun backToPreviewOnCancel(dialog: android.app.AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
            showPreview()
            dialog.dismiss()
        }
    }

    fun showPreview() {
        if (previewShown) return
        previewShown = true
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
        activity.setupDialogStuff(view, builder, R.string.schedule_message_title) { dialog ->
            applyPreviewColor = {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it)
            }
            color?.let {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it)
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                if (isInFuture()) {
                    callback(selectedDateTime)
                    dialog.dismiss()
                }
            }
            dialog.setOnDismissListener { previewShown = false }
        }
    }
}
