package com.android.messenger.color.features.setting.advance

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.android.messenger.color.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The advanced settings screen, opened from the More tab. Its page is not part of these sources,
 * so the screen shows only its title.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setText(R.string.advance_setting_title)
        })
    }
}
