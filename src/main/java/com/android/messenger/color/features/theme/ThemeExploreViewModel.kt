/*
 * Holds the theme screen's state as hot StateFlows: connectivity, which defaults to online, and
 * theme categories from the repository, which start empty. It also holds a refresh trigger and two
 * index fields that callers read and set.
 */
package com.android.messenger.color.features.theme

import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.CategoryType
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ThemeExploreViewModel(
    monitor: ConnectivityManagerNetworkMonitor,
    themeRepository: ThemeRepository,
    categoryRepository: CategoryRepository,
) : BaseViewModel() {

    val online = monitor.isOnline
        .stateIn(true)

    val refreshTrigger = MutableStateFlow(-1L)

    var currentIndex = -1
    var lastIndex = -1

    /**
     * The map passes each list through unchanged. The empty initial value is what
     * syncThemeDataNetwork treats as "nothing loaded yet".
     */
    val themes = categoryRepository.getAllByType(CategoryType.THEME.name)
        .map { categories -> categories }
        .stateIn(emptyList())
}
