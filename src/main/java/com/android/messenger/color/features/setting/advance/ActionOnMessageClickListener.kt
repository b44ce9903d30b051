package com.android.messenger.color.features.setting.advance

import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.base_simple.extensions.config

/** Saves what a tap on a message does, as picked in its dialog, and shows it on the screen. */
internal class ActionOnMessageClickListener(
    private val activity: SettingsActivity,
    private val binding: SettingsScreenBinding
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.config.actionOnMessageClickSetting = value as Int
        activity.updateLabels()
    }
}
