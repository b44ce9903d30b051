package com.android.messenger.color.features.setting.advance

import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.base_simple.extensions.config

/** Saves the picked size limit (bytes, -1 for none) of images sent by MMS. */
internal class MmsFileSizeLimitListener(
    private val activity: SettingsActivity,
    private val binding: SettingsScreenBinding
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.config.mmsFileSizeLimit = value as Long
        activity.updateLabels()
    }
}
