/*
 * Backs the start screen where the user picks a theme: it builds a list of themes for a looping
 * carousel, then downloads and activates the chosen one. loadTheme fills themes once, using themes
 * handed over through App.observers, or else themes parsed from a bundled JSON asset, with a local
 * default theme added in front. downloadTheme moves downloadState through DOWNLOADING to a success
 * or failure state, which the screen can observe. selectedIndex is only held here for the UI to
 * read and set.
 */
package com.android.messenger.color.features.started.started_theme

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.android.messenger.color.app.App
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.TypeQuery
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartChooseThemeViewModel(
    private val themeRepository: ThemeRepository,
    nativeService: NativeAdService,
) : NativeAdViewModel(nativeService) {
    /**
     * Mutable source behind themeList; loadTheme writes it only while it is still empty.
     */
    val themes = MutableStateFlow<List<ThemeDetail>>(emptyList())
    val themeList = themes.asStateFlow()
    /**
     * Starts at 0, the first slot of the list that loadTheme builds.
     */
    val selectedIndex = MutableStateFlow(0)
    val downloadState = MutableStateFlow(DownloadThemeState.INIT)
    fun downloadTheme(item: ThemeDetail?) {
        if (item == null) {
            return
        }

        // An item whose theme id is -1 reports DEFAULT_THEME at once, with no download and no
        // change to the active theme.
        if (item.theme.themeId == -1L) {
            downloadState.value = DownloadThemeState.DEFAULT_THEME
            return
        }
        viewModelScope.launch {
            downloadState.value = DownloadThemeState.DOWNLOADING
            withContext(Dispatchers.IO) {
                // Any null id on the theme is filled from its nested wallpaper, category, bubble
                // or background object before saving; the background id comes from that
                // background's wallpaperId.
                val detail = themeRepository.downloadTheme(
                    App.Companion.instance, item.copy(
                        theme = item.theme.copy(
                            wallpaperId = item.theme.wallpaperId ?: (item.wallpaper?.wallpaperId),
                            categoryId = item.theme.categoryId ?: (item.category?.categoryId),
                            bubbleId = item.theme.bubbleId ?: (item.bubble?.bubbleId),
                            backgroundId = item.theme.backgroundId ?: (item.background?.wallpaperId),
                        )
                    ), TypeQuery.IS_SAVE
                )
                if (detail != null) {
                    // Parts the downloaded theme lacks are passed as 0L.
                    themeRepository.setActiveTheme(
                        detail.theme.themeId,
                        detail.bubble?.bubbleId ?: 0L,
                        detail.wallpaper?.wallpaperId ?: 0L,
                        detail.background?.wallpaperId ?: 0L,
                    )
                }
                val state = if (detail != null) {
                    DownloadThemeState.DOWNLOAD_SUCCESS
                } else {
                    DownloadThemeState.DOWNLOAD_FAIL
                }
                // The result is held back 1500 ms while still on the IO dispatcher, so DOWNLOADING
                // is shown at least that long.
                delay(1500)
                // The state is set back on the main dispatcher, the same one DOWNLOADING was set
                // on.
                withContext(Dispatchers.Main) {
                    downloadState.value = state
                }
            }
        }
    }

    fun loadTheme(context: Context?) {
        viewModelScope.launch {
            // Take the themes held by the app and leave its list empty.
            val list = ArrayList<ThemeDetail>()
            // RoutingViewModel stores the preloaded themes in App.observers.
            App.Companion.instance.observers.also {
                list.addAll(it.filterIsInstance<ThemeDetail>())
                it.clear()
            }
            // A list that is already loaded is kept, so later calls change nothing.
            if (themes.value.isNotEmpty()) return@launch
            val listHardThemes = list.takeIf { it.isNotEmpty() } ?: parseThemeJson().toMutableList()

            val darkTheme = context != null && isDarkTheme(context)
            val defaultTheme = ThemeDetail.localDefaultTheme(darkTheme)
            // Example: parsed themes A, B, C with default D give D, A, B, C, then C, D, A, B, C, D
            // after the padding below; with no themes at all the list is just D, with no padding.
            listHardThemes.add(0, defaultTheme)
            // Surround the list with its last and first items so the carousel can loop.
            if (listHardThemes.size > 1) {
                listHardThemes.add(0, listHardThemes.last())
                listHardThemes.add(defaultTheme)
            }

            themes.value = listHardThemes
        }
    }

    private fun parseThemeJson(): List<ThemeDetail> {
        val json = App.Companion.instance.assets.open("intro/data.json").bufferedReader().use { it.readText() }
        // Malformed or null JSON is caught and yields an empty list, which leaves only the default
        // theme.
        val responses: List<ThemeResponse> = try {
            Gson().fromJson<List<ThemeResponse>>(json, object : TypeToken<List<ThemeResponse>>() {}.type)!!
        } catch (e: Exception) {
            emptyList()
        }
        return responses.map {
            ThemeDetail.makeThemDetail(it)
        }
    }
}
