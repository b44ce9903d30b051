/*
 * Builds and runs the date and time format dialog. The constructor inflates the layout, then
 * labels and checks eight radio buttons from the saved format. It wires one click action to each
 * radio and one to the 24-hour box, then shows the dialog. saveFormat in the companion writes the
 * radios and checkbox back into the config before it runs the caller's callback.
 */
package com.android.messenger.color.features.setting.advance

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lets the user pick the date format (eight patterns, each shown on a sample date) and the 24-hour
 * clock; a pick is saved at once, the dialog closes and [callback] runs.
 */
class ChangeDateTimeFormatDialog(val activity: Activity, private val callback: () -> Unit) {
    var alertDialog: AlertDialog? = null
    private val view: View = activity.layoutInflater.inflate(LayoutRes.dialog_change_date_time_format, null)
    /**
     * Radio i stands for FORMATS[i], and both init and saveFormat rely on this order, so a new
     * pattern needs a radio at the same index. requireViewById throws if the layout lacks one of
     * these ids.
     */
    private val radios = listOf(
        ResourceIds.change_date_time_dialog_radio_one, ResourceIds.change_date_time_dialog_radio_two,
        ResourceIds.change_date_time_dialog_radio_three, ResourceIds.change_date_time_dialog_radio_four,
        ResourceIds.change_date_time_dialog_radio_five, ResourceIds.change_date_time_dialog_radio_six,
        ResourceIds.change_date_time_dialog_radio_seven, ResourceIds.change_date_time_dialog_radio_eight
    ).map { view.requireViewById<RadioButton>(it) }
    private val use24Hour = view.requireViewById<MyAppCompatCheckbox>(ResourceIds.change_date_time_dialog_24_hour)

    init {
        // A fixed instant, so every option shows the same sample date whatever the day the dialog
        // opens.
        val sample = Date(1613422500000L)
        val current = activity.config.dateFormat
        // Each label renders the sample with its own pattern in the device locale, so "d MMMM
        // yyyy" spells out the month in the user's language. A saved format that is not in FORMATS
        // leaves every radio unchecked.
        radios.forEachIndexed { index, radio ->
            radio.text = SimpleDateFormat(FORMATS[index], Locale.getDefault()).format(sample)
            radio.isChecked = FORMATS[index] == current
        }
        use24Hour.isChecked = activity.config.use24HourFormat
        val actions = listOf(
            ChangeDateTimeFormatDialogAction1(this), ChangeDateTimeFormatDialogAction2(this), ChangeDateTimeFormatDialogAction3(this),
            ChangeDateTimeFormatDialogAction4(this), ChangeDateTimeFormatDialogAction5(this), ChangeDateTimeFormatDialogAction6(this),
            ChangeDateTimeFormatDialogAction7(this), ChangeDateTimeFormatDialogAction8(this)
        )
        // The action at index i goes to radio i, matching the FORMATS order.
        radios.forEachIndexed { index, radio -> radio.setOnClickListener(actions[index]) }
        use24Hour.setOnClickListener(ChangeDateTimeFormatDialogAction9(this))
        activity.setupDialogStuff(
            view, activity.getAlertDialogBuilder(), StringResources.change_date_and_time_format,
            callback = ChangeDateTimeFormatDialogCallback(this)
        )
    }

    companion object {
        /** The date patterns offered, in the order of the dialog's radio buttons. */
        val FORMATS = listOf("dd.MM.yyyy", "dd/MM/yyyy", "MM/dd/yyyy", "yyyy-MM-dd", "d MMMM yyyy", "MMMM d yyyy", "MM-dd-yyyy", "dd-MM-yyyy")

        /** Saves the checked date format (the current one when none is checked) and the 24-hour choice. */
        fun saveFormat(dialog: ChangeDateTimeFormatDialog) {
            val config = dialog.activity.config
            // This is -1 when no radio is checked, for example when the saved pattern is outside
            // FORMATS. The config then keeps its old date format, while the 24-hour choice is
            // still written.
            val checked = dialog.radios.indexOfFirst { it.isChecked }
            if (checked != -1) config.dateFormat = FORMATS[checked]
            config.use24HourFormat = dialog.use24Hour.isChecked
            // Runs only after both values are stored, so a refresh in the callback reads the new
            // ones.
            dialog.callback()
        }
    }
}
