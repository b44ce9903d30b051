package com.android.messenger.color.features.setting.advance

/** Shows the newly saved date and time format on the settings screen. */
internal class ChangeDateTimeFormatListener(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.updateLabels()
    }
}
