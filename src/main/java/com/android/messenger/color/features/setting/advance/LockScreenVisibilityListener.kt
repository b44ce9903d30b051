package com.android.messenger.color.features.setting.advance

import app.binding.SettingsScreenBinding
import com.android.messenger.color.core.base_simple.extensions.config

/**
 * Saves the lock-screen visibility picked in its dialog (1 sender and message, 2 sender only,
 * 3 nothing), which the notifications read, and shows it on the screen.
 */
internal class LockScreenVisibilityListener(
    private val activity: SettingsActivity,
    private val binding: SettingsScreenBinding
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        activity.config.prefs.edit().putInt("lock_screen_visibility", value as Int).apply()
        activity.updateLabels()
    }
}
