/*
 * Forwards the hour and minute set in a time picker dialog straight to
 * ThreadDialogs.onTimeSelected, unchanged.
 */
package dialogs

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.android.messenger.color.features.thread.dialogs.ThreadDialogs

class TimePickListener(
    val owner: ThreadDialogs,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: TimePicker,
        hourOfDay: Int,
        minute: Int,
    ) = owner.onTimeSelected(hourOfDay, minute)
}
