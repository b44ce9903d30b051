/*
 * Handles the date set in a date picker for ThreadDialogs. It merges the picked day with a time of
 * day, stores the result in owner.selectedDateTime and then notifies the owner. When the owner's
 * reselecting flag is set, onSecondaryClick runs first and onDateSelected is skipped. The flag is
 * cleared on every call.
 */
package dialogs

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.android.messenger.color.core.utility.extensions.roundToClosestMultipleOf
import com.android.messenger.color.features.thread.dialogs.ThreadDialogs
import java.util.Calendar
import org.joda.time.DateTime

class DatePickListener(
    val owner: ThreadDialogs,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        day: Int,
    ) {
        if (owner.reselecting) owner.onSecondaryClick()
        val dateTime = DateTime()
        // DatePicker months start at 0 while Joda months start at 1, hence month + 1.
        val localDateTime = dateTime.withDate(year, month + 1, day)
        // Reuse the chosen time, else default to the next hour and a rounded minute
        val selectedTime = if (owner.selectedDateTime == null) {
            // The caps keep withTime in range: at 23:40 the hour becomes 24 and is capped to 23,
            // and the minute can never pass 59.
            localDateTime.withTime((owner.calendar[Calendar.HOUR_OF_DAY] + 1).coerceAtMost(23), (owner.calendar[Calendar.MINUTE] + 5).roundToClosestMultipleOf(5).coerceAtMost(59), 0, 0)
        } else
            localDateTime.withTime(owner.selectedDateTime!!.hourOfDay, owner.selectedDateTime!!.minuteOfHour, 0, 0)
        owner.selectedDateTime = selectedTime
        if (!owner.reselecting) owner.onDateSelected()
        owner.reselecting = false
        owner.onDateTimeSelected(owner.selectedDateTime!!)
    }
}
