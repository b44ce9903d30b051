/*
 * Backs a preview screen for one theme passed in through saved state: it tracks that theme's
 * details from the database as UI state and can apply the theme as the active one. The passed-in
 * detail seeds both a mutable flow and the initial UiState. Applying writes four ids on the IO
 * dispatcher, then marks the button as ADDED.
 */
package com.android.messenger.color.features.custom_theme.edit_preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.features.theme.preview_download.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditPreviewThemeViewModel(savedStateHandle: SavedStateHandle, nativeService: NativeAdService, private val themeRepository: ThemeRepository) : NativeAdViewModel(nativeService) {
    init {
        MutableStateFlow(0)
    }

    /**
     * Construction throws if the "themeDetail" entry is missing or is not a ThemeDetail.
     */
    val themeDetailFlow = MutableStateFlow(savedStateHandle.get<Any>("themeDetail")!! as ThemeDetail);
    /**
     * flatMapLatest drops the previous query whenever a new detail is emitted; until the query
     * yields, uiState reports INIT with the passed-in detail.
     */
    val uiState = themeDetailFlow.flatMapLatest { x -> themeRepository.themeDao.loadItemThemeDetail(x.theme.themeId)}.asUIState().stateIn(UiState(State.INIT, themeDetailFlow.value))
    init {
        val application = App.instance
        AppContextHolder.ensureInitialized()
    }

    private val buttonState = MutableStateFlow(ButtonState.INIT)
    val buttonStateFlow = buttonState.asStateFlow()

    fun updateActiveTheme(
        themeBackgroundId: Long,
        themeMessageSentId: Long,
        themeTextTypingId: Long,
        themeTextInputId: Long,
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO){
                themeRepository.setActiveTheme(
                    themeBackgroundId,
                    themeMessageSentId,
                    themeTextTypingId,
                    themeTextInputId
                )
            }
            // Set only after setActiveTheme returns, so a failed write leaves the button state
            // unchanged.
            buttonState.value = ButtonState.ADDED
        }
    }

}
