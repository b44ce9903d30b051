/*
 * Handles a settings button click by action code: 0 logs a date-change event and then opens the
 * date/time format dialog. Any other code opens the export dialog first and then logs the export
 * event.
 */
package com.android.messenger.color.features.setting.advance

import android.view.View

class DateFormatExportClickListener(val activity: SettingsActivity, val action:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                activity.apply {
                    pushActionEvent("click", "btn_change_date")
                    ChangeDateTimeFormatDialog(this, ChangeDateTimeFormatListener(activity))
                }
            }
            else -> {
                activity.apply {
                    ExportMessagesDialog(this , MessagesExportListener(activity))
                    pushActionEvent("click", "btn_export")
                }
            }
        }
    }
}
