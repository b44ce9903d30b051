/*
 * Exposes the active theme and font from the database as StateFlows, and can deactivate the active
 * theme. themeState and fontState start collecting at once. Every other theme value is mapped from
 * themeState, starts only when first collected and keeps its initial value until then. The tints
 * are mapped in turn from primaryColor.
 */
package com.android.messenger.color.core.base_simple.activities

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.core.utility.extensions.toColor
import helpers.getDefaultPrimaryColor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.android.messenger.color.R

class ThemeAppModel(
    application: Application,
    private val themeRepository: ThemeRepository,
    private val fontRepository: FontRepository
) : AndroidViewModel(application) {

    val isEnabled = MutableStateFlow(false)
    val isBusy = MutableStateFlow(false)
    private val selectedThemeId: MutableStateFlow<String> = MutableStateFlow("0")
    /**
     * Same object as selectedThemeId, so callers get the mutable flow itself.
     */
    val themeIdFlow = selectedThemeId

    /**
     * Started eagerly, so its value already tracks the database when resetThemToDefault reads it;
     * it holds UiState() until the first emission.
     */
    val themeState: StateFlow<UiState<ThemeDetail?>> =
        themeRepository.themeDao.getThemeActive().asUIState()
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    val textConversationColor: StateFlow<Int?> = themeState.map {
        it.data?.theme?.textConversationColor?.toColor()
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Unlike textConversationColor, this never yields null: with no theme loaded or no text
     * content color set, it falls back to white.
     */
    val textContentColor: StateFlow<Int> = themeState.map {
        it.data?.theme?.textContentColor?.toColor() ?: Color.WHITE
    }.stateIn(viewModelScope, SharingStarted.Lazily, Color.WHITE)

    val bgWallpaper = themeState.map {
        it.data?.background
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * The default color lasts only until the first mapping; once themeState has no theme data,
     * this flow becomes null rather than returning to the default.
     */
    val primaryColor: StateFlow<Int?> = themeState.map {
        it.data?.theme?.color?.toColor()
    }.stateIn(viewModelScope, SharingStarted.Lazily, getDefaultPrimaryColor(application))

    /**
     * Each tint applies toAlpha to primaryColor with its own fraction. A null primary color stays
     * null here, so the resource color serves only as the initial value.
     */
    val primaryColor10: StateFlow<Int?> = primaryColor.map {
        it?.toAlpha(0.1f)
    }.stateIn(
        viewModelScope, SharingStarted.Lazily,
        application.resources.getColor(R.color.colorPrimary10, null)
    )

    val primaryColor20: StateFlow<Int?> = primaryColor.map {
        it?.toAlpha(0.2f)
    }.stateIn(
        viewModelScope, SharingStarted.Lazily,
        application.resources.getColor(R.color.colorPrimary20, null)
    )

    val primaryColor30: StateFlow<Int?> = primaryColor.map {
        it?.toAlpha(0.3f)
    }.stateIn(
        viewModelScope, SharingStarted.Lazily,
        application.resources.getColor(R.color.colorPrimary30, null)
    )

    val primaryColor50: StateFlow<Int?> = primaryColor.map {
        it?.toAlpha(0.5f)
    }.stateIn(
        viewModelScope, SharingStarted.Lazily,
        application.resources.getColor(R.color.colorPrimary50, null)
    )


    val fontState = fontRepository.fontDao.getFontActive().asUIState()
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState())

    /** The bubble of the active theme. */
    val bubbleState = themeState.map {
        it.data?.bubble
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The background of the active theme. */
    val backgroundState = themeState.map {
        it.data?.background
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)


    /**
     * Deactivates the theme in the current themeState snapshot; if no theme data has loaded yet,
     * nothing is deactivated.
     */
    fun resetThemToDefault() {
        viewModelScope.launch {
            themeState.value.data?.theme?.let {
                themeRepository.themeDao.deActiveTheme(it.themeId)
            }
        }
    }
}
