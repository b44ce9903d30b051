package com.android.messenger.color.features.setting.advance

import com.android.messenger.color.core.utility.extensions.beGone

/** Run when an import has ended: hides the settings screen's loading view. */
internal class ImportContentCallback(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        activity.runOnUiThread { activity.binding.row21.beGone() }
    }
}
