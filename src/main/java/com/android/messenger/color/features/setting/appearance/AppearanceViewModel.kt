/*
 * Holds the selected theme option in a state flow, seeded from the saved config. A new option is
 * saved to config, applied by switching the AppCompat night mode, and marked finished after a
 * one-second pause. Observers see LOADING and then FINISH for each accepted change.
 */
package com.android.messenger.color.features.setting.appearance

import androidx.appcompat.app.AppCompatDelegate
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class AppearanceViewModel(nativeService: NativeAdService) : NativeAdViewModel(nativeService) {
    private val _state = MutableStateFlow(
        UiState(
            State.INIT,
            App.instance.getConfig().themeOption
        )
    )

    val state = _state.asStateFlow()

    fun applyTheme(context: FragmentContextWrapper?, optTheme: String) {
        // Picking the option already held returns without emitting any state.
        if (optTheme == _state.value.data) {
            return
        }

        if (context == null) {
            return
        }

        // LOADING already carries the new option, so a repeat tap during the pause also stops at
        // the first check.
        _state.value = UiState(State.LOADING, optTheme)

        viewModelScope.launch {
            context.getConfig().themeOption = optTheme

            // Any string other than "Light" or "Dark" falls back to following the system setting.
            when (optTheme) {
                "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
            // FINISH arrives one second after the night mode call.
            delay(1000)
            _state.value = UiState(State.FINISH, optTheme)
        }
    }
}
