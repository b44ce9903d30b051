/*
 * Settings screen with a single switch for automatic spam detection, stored in the
 * "auto_detect_spam_enable" preference. On create, the switch is loaded from that preference.
 * Tapping its row turns detection off at once. Turning it on goes through askRole on API 24 and
 * up, or haveRoleCallBlocking below that, and only a positive result sets both the switch and the
 * preference.
 */
package com.android.messenger.color.features.setting.spam

import android.os.Build
import android.os.Bundle
import androidx.core.content.edit
import app.binding.ActivitySpamBinding
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import kotlin.LazyThreadSafetyMode

class SpamActivity : BaseSimpleActivity() {
    /**
     * LazyThreadSafetyMode.NONE skips synchronisation; the binding is first read in onCreate and
     * later in the click listener.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpamBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.autoDetectSpamToolbar, NavigationIcon.Arrow)
        binding.apply {
            // A missing preference reads as false, so the switch starts off on first launch.
            settingsAutoDetectSpam.isChecked = config.prefs.getBoolean("auto_detect_spam_enable", false)

            rlAutoDetectSpam.setOnClickListener {
                // The current switch state, not the stored preference, decides whether this tap
                // turns detection off or asks to turn it on.
                val checked = settingsAutoDetectSpam.isChecked
                if (checked) {
                    settingsAutoDetectSpam.isChecked = false
                    config.prefs.edit { putBoolean("auto_detect_spam_enable", false) }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // If the callback reports false, nothing is changed, so both the switch
                        // and the preference stay off.
                        askRole(defaultState) {
                            if (it) {
                                settingsAutoDetectSpam.isChecked = true
                                config.prefs.edit {
                                    putBoolean("auto_detect_spam_enable", true)
                                }
                            }
                        }
                    } else {
                        // Below API 24 there is no callback: the switch and the preference are set
                        // only if haveRoleCallBlocking returns true right now.
                        if (haveRoleCallBlocking()) {
                            settingsAutoDetectSpam.isChecked = true
                            config.prefs.edit { putBoolean("auto_detect_spam_enable", true) }
                        }
                    }
                }
            }
        }
    }

    companion object {
        internal const val defaultState: Int = 0
    }
}
