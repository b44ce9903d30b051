package com.android.messenger.color.features.setting.advance

/** Asks the system's file picker where to save the export named [fileName]. */
internal class MessagesExportListener(private val activity: SettingsActivity) : (String) -> Unit {
    override fun invoke(fileName: String) {
        activity.exporter.launch("$fileName.json")
    }
}
