/*
 * Builds the export dialog from dialog_export_messages and fills the binding with the name field,
 * both checkboxes, the clear icon and the holder. It restores the two checkbox states from
 * preferences, suggests a time-stamped file name and shows the dialog with OK and Cancel. The
 * built dialog is handed to ExportMessagesDialogCallback. onExport is how a chosen name reaches
 * callback.
 */
package com.android.messenger.color.features.setting.advance

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import app.conversation.binding.MultiLayoutBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import app.theme3.ScreenClickListener
import com.android.messenger.color.R
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.views.custom.MyAppCompatCheckbox
import com.android.messenger.color.core.ui.views.custom.MyEditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Asks for the export's file name and whether SMS and MMS go in; OK (ActionClickListener kind 24)
 * saves the choices and hands the name to [callback].
 */
class ExportMessagesDialog(val activity: SettingsActivity, private val callback: (String) -> Unit) {
    val config = activity.config
    val binding: MultiLayoutBinding

    init {
        val view = activity.layoutInflater.inflate(LayoutRes.dialog_export_messages, null, false)
        // The inflated root is cast to ScrollView, so the layout's root view must be one or this
        // cast throws.
        binding = MultiLayoutBinding(
            view as ScrollView, view.findViewById<MyEditText>(ResourceIds.export_messages_filename),
            view.findViewById<MyAppCompatCheckbox>(ResourceIds.export_mms_checkbox),
            view.findViewById<MyAppCompatCheckbox>(ResourceIds.export_sms_checkbox),
            view.findViewById<ImageView>(R.id.export_messages_clear), view.findViewById<LinearLayout>(ResourceIds.export_messages_holder)
        )
        (binding.tertiaryView as MyAppCompatCheckbox).isChecked = config.prefs.getBoolean("export_sms", true)
        (binding.content as MyAppCompatCheckbox).isChecked = config.prefs.getBoolean("export_mms", true)
        // Locale.US keeps the stamp's digits ASCII in any device locale. The suggested name is the
        // localized word for messages, an underscore, then year, month, day, hour, minute and
        // second joined by underscores.
        val stamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())
        (binding.primaryView as MyEditText).setText("${activity.getString(StringResources.messages)}_$stamp")
        binding.secondaryView.setOnClickListener(ScreenClickListener(this, 1))
        // A null listener means a button press only closes the dialog, unless the callback passed
        // below replaces that handling.
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.cancel, null)
        activity.setupDialogStuff(binding.root, builder, StringResources.export_messages, callback = ExportMessagesDialogCallback(this))
    }

    /**
     * Hands the confirmed name to the callback given at construction.
     */
    fun onExport(file: String) {
        callback(file)
    }
}
