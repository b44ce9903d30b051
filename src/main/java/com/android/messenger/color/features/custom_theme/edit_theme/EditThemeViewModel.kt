/*
 * Backs a theme editor screen. It starts from the theme passed in through the saved state, and
 * keeps each user pick (bubble, wallpaper, background, text colors) in its own flow that starts as
 * null. themeData lays those picks over the original, using the original field wherever a pick is
 * null. hasUnsavedChanges compares the merged result with the original. saveThemeCustom writes the
 * merged theme through the repository and reports its progress and result in saveStateFlow, while
 * resetDraftTheme clears the bubble and wallpaper picks so the merge shows the original again.
 */
package com.android.messenger.color.features.custom_theme.edit_theme

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.App
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.UiState
import com.android.messenger.color.core.common.asUIState
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.BubbleEntity
import com.android.messenger.color.core.database.messages.entities.EntityType
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.features.theme.preview_download.SaveDataState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import theme.edit.support.ThemeColorData

class EditThemeViewModel(
    savedStateHandle: SavedStateHandle,
    private val themeRepository: ThemeRepository
) : BaseViewModel() {
    /**
     * The "themeDetail" entry must be in the saved state; if it is missing, the !! throws and the
     * view model cannot be built.
     */
    private val themeDetailState =
        MutableStateFlow(savedStateHandle.get<ThemeDetail>("themeDetail")!!)
    val themeDetailFlow = themeDetailState.asStateFlow()
    private val positionState = MutableStateFlow(0)
    val bubbleState = MutableStateFlow<BubbleEntity?>(null)
    val wallpaperState = MutableStateFlow<WallpaperEntity?>(null)
    val backgroundState = MutableStateFlow<WallpaperEntity?>(null)
    /**
     * Starts at INIT. Each save call sets it to LOADING, then to LOAD_SUCCESS or LOAD_FAILED
     * together with the saved detail.
     */
    private val saveState = MutableStateFlow<UiState<ThemeDetail?>>(UiState(State.INIT))
    val saveStateFlow = saveState.asStateFlow()
    var firstLoad = true
    val colorsState = MutableStateFlow<ThemeColorData?>(null)

    val tabIndex = MutableStateFlow(0)
    val tabIndexFlow = tabIndex.asStateFlow()

    // The saved theme with the current, not yet saved selections applied on top
    val themeData = combine(
        themeDetailFlow,
        bubbleState,
        wallpaperState,
        colorsState,
        backgroundState
    ) { temp, selectBubble, background, textColor, bg ->
        temp.copy(
            theme = temp.theme.copy(
                textContentColor = textColor?.textContextColor
                    ?: temp.theme.textContentColor,
                textConversationColor = textColor?.textConversationColor
                    ?: temp.theme.textConversationColor,
                backgroundId = bg?.wallpaperId ?: temp.background?.wallpaperId
            ),
            bubble = selectBubble ?: temp.bubble,
            wallpaper = background ?: temp.wallpaper,
            background = bg ?: temp.background
        )
    }.asUIState().stateIn(UiState(State.INIT))

    // True when the edited theme differs from the one it was opened with
    val hasUnsavedChanges = combine(themeDetailFlow, themeData) { detail, state ->
        if (state.data == null) return@combine false
        // An original wallpaper id of 0 counts as a change whatever the picks are, so such a theme
        // reports unsaved changes as soon as themeData has data.
        if (detail.wallpaper?.wallpaperId == 0L) return@combine true
        if (detail.wallpaper?.wallpaperId != state.data?.wallpaper?.wallpaperId) return@combine true
        if (detail.bubble?.bubbleId != state.data?.bubble?.bubbleId) return@combine true
        if (detail.background?.wallpaperId != state.data?.background?.wallpaperId) return@combine true
        // colorsState is read by value here rather than combined, but a color pick still
        // re-triggers this check because it changes themeData. Any non-null text color pick counts
        // as a change, even one equal to the original color.
        return@combine (colorsState.value?.textContextColor != null) || (colorsState.value?.textConversationColor != null)
    }.stateIn(false)

    /**
     * Only the bubble and wallpaper picks are cleared; colorsState and backgroundState keep their
     * values. When both the wallpaper id and the theme id are 0, the theme id is set to -1. That
     * updates themeDetailFlow, so themeData and hasUnsavedChanges emit again.
     */
    fun resetDraftTheme() {
        val newData = themeDetailState.value
        if (newData.wallpaper?.wallpaperId == 0L && newData.theme.themeId == 0L) {
            themeDetailState.value = newData.copy(
                theme = newData.theme.copy(themeId = -1L)
            )
        }
        bubbleState.value = null
        wallpaperState.value = null
    }

    /**
     * The merged theme is read from themeData.value once the coroutine starts, so it uses the
     * picks as they stand at that moment. For example, a theme with id 12 that is not isThemFix is
     * saved as 12 with SAVE, and as 0 with SAVE_AS.
     */
    fun saveThemeCustom(type: SaveDataState) {
        viewModelScope.launch {
            saveState.value = UiState(State.LOADING)
            var detail: ThemeDetail? = null
            when (type) {
                SaveDataState.SAVE -> {
                    // A theme flagged isThemFix is written with id 0, as in SAVE_AS. Any other theme
                    // keeps its own id.
                    themeData.value.data?.let {
                        detail = themeRepository.downloadTheme(
                            context = App.instance,
                            theme = it.copy(
                                theme = it.theme.copy(
                                    themeId = if (it.isThemFix) 0L else it.theme.themeId,
                                    entityType = EntityType.CUSTOM.name
                                )
                            ),
                            type = TypeQuery.IS_SAVE
                        )
                    }
                }

                // Always writes id 0 and type CUSTOM, with isActive false and lastActiveTime null,
                // so the written copy is never marked active, whatever the source theme was.
                SaveDataState.SAVE_AS -> {
                    themeData.value.data?.let {
                        detail = themeRepository.downloadTheme(
                            context = App.instance,
                            theme = it.copy(
                                theme = it.theme.copy(
                                    themeId = 0L,
                                    entityType = EntityType.CUSTOM.name,
                                    isActive = false,
                                    lastActiveTime = null
                                )
                            ),
                            type = TypeQuery.IS_SAVE
                        )
                    }
                }

                else -> {}
            }

            // detail stays null, and the result is LOAD_FAILED, when themeData has no data yet,
            // the type is neither SAVE nor SAVE_AS, or the repository returns null.
            saveState.value = UiState(
                if (detail == null) State.LOAD_FAILED else State.LOAD_SUCCESS,
                detail
            )
        }
    }

}
