/*
 * Exposes three theme lists from the theme DAO as UI-state flows, and loads the active theme on
 * request. Each list goes through asUIState and stateIn, so observers see an INIT state before
 * data arrives. getThemeActive sets activeTheme before switching activeThemeState to SUCCESS, so
 * readers should wait for SUCCESS before reading activeTheme.
 */
package com.android.messenger.color.features.my_theme

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.features.explore.LoadThemActiveState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyThemeViewModel constructor(private val themeRepository: ThemeRepository) :
    BaseViewModel() {

    /**
     * sortedByDescending on a Boolean puts true first, and the sort is stable, so the other themes
     * keep the DAO's order.
     */
    val usedThemes =
        themeRepository.themeDao.getListThemesDetailsUsed()
            // Active theme first
            .map { themes -> themes.sortedByDescending { it.theme.isActive } }
            .asUIState().stateIn(UiState(State.INIT))
    val downloadedThemes =
        themeRepository.themeDao.getListThemesDetailsDownloaded(EntityType.FIX.name)
            .asUIState().stateIn(UiState(State.INIT))
    val customThemes =
        themeRepository.themeDao.getListThemesDetailsByType(EntityType.CUSTOM.name)
            .asUIState().stateIn(UiState(State.INIT))
    var activeTheme: ThemeDetail? = null

    val activeThemeState = MutableStateFlow(LoadThemActiveState.INIT)
    val activeThemeStateFlow = activeThemeState.asStateFlow()

    fun getThemeActive(context: Context?) {
        viewModelScope.launch {
            themeRepository.themeDao.getThemeActiveData().also { data ->
                if (data == null) {
                    // With no stored active theme, fall back to the local default; it is dark only
                    // when a context is given and reports a dark theme.
                    activeTheme =
                        ThemeDetail.localDefaultTheme(context != null && context.isDarkTheme())
                    delay(1500)
                    activeThemeState.value = LoadThemActiveState.SUCCESS
                } else {
                    // Keeps a copy whose theme id is -1, and the DAO result itself is left
                    // unmodified.
                    activeTheme = data.copy(theme = data.theme.copy(themeId = -1))
                    delay(1500)
                    activeThemeState.value = LoadThemActiveState.SUCCESS
                }
            }
        }
    }

}
