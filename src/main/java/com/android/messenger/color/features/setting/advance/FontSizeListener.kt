package com.android.messenger.color.features.setting.advance

import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.base_simple.extensions.config
import events.FontSizeEvent
import org.greenrobot.eventbus.EventBus

/** Saves the picked font size and tells the lists to render their rows again. */
internal class FontSizeListener(
    private val activity: SettingsActivity,
    private val binding: SettingsScreenBinding
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.config.fontSize = value as Int
        activity.updateLabels()
        EventBus.getDefault().post(FontSizeEvent())
    }
}
