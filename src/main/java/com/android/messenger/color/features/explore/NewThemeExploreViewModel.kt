/*
 * Backs the theme explore screen by merging five data sources into one flat list of typed rows,
 * with section headers in a fixed order. The sources are recent themes, new stickers,
 * remote-config category and font picks, and all themes. Each time that list is rebuilt, it drives
 * `uiState` and `noDataToDisplay`, and the flag is also persisted so the next instance starts from
 * the last outcome. `syncThemeDataNetwork` enqueues a background sync and starts a six-second
 * timer that settles `uiState`. A list rebuild that sees this timer running waits for it before
 * emitting. `getThemeActive` separately fills `currentTheme` and flips `themeActiveState` after a
 * short pause.
 */
package com.android.messenger.color.features.explore

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import appcontext.AppContextHolder
import com.android.messenger.color.R
import com.android.messenger.color.core.ads.AdsNativeEnum
import com.android.messenger.color.core.ads.AdsUtil
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.ads.NativeAdViewModel
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.data.models.ItemCategoryLike
import com.android.messenger.color.core.data.models.ItemFontYouLike
import com.android.messenger.color.core.data.models.NewExploreModel2
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.designsystem.theme.isDarkTheme
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewThemeExploreViewModel(
    monitor: ConnectivityManagerNetworkMonitor,
    private val themeRepository: ThemeRepository,
    private val categoryRepository: CategoryRepository,
    nativeAdService: NativeAdService,
    stickerRepository: StickerRepository,
    fontRepository: FontRepository
) : NativeAdViewModel(nativeAdService) {

    init {
        AdsUtil.distanceAdsValue(AdsNativeEnum.BACKGROUND_NATIVE)
    }

    var currentTheme: ThemeDetail? = null
    private var syncJob: Job? = null

    /**
     * Starts as true, so a read of `.value` before any collector has subscribed reports online.
     */
    val isOnline = monitor.isOnline().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), true)

    val themeActiveState = MutableStateFlow(LoadThemActiveState.INIT)
    val themeActiveStateFlow = themeActiveState.asStateFlow()

    val uiState = MutableStateFlow(UiState.LOADING)
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Seeded from the value the last rebuild of `recommendedThemes` persisted, defaulting to true
     * when nothing was stored yet.
     */
    val noDataToDisplay = MutableStateFlow(
        getSharedPrefs(AppContextHolder.getContext()).getBoolean("no_data_to_display", true)
    )

    private val isTablet = AppContextHolder.getContext().resources.getBoolean(R.bool.is_tablet)

    /**
     * Fetches six stickers on tablets and four otherwise; these are the rows shown under the
     * stickers header.
     */
    val newStickers = stickerRepository.stickerDao.loadNewStickers(
        if (isTablet) 6 else 4
    )

    val limitedThemes = themeRepository.themeDao.loadLimitThemesDetails(24)

    /**
     * Any exception while reading or parsing the remote JSON, including one thrown by `addAll`,
     * yields null and selects the built-in list of three categories below.
     */
    val categoryMightLikes = try {
        val itemsJson = FirebaseConfigUtil.getStringConfigs("category_you_might_likes", "")
        val typeItems = object: TypeToken<Collection<ItemCategoryLike>?>() {}.type
        val items = Gson().fromJson<Collection<ItemCategoryLike>>(itemsJson, typeItems)
        arrayListOf<ItemCategoryLike>().apply {
            this.addAll(items)
        }
    } catch (ex: Exception) {
        null
    }.let {
        if (it != null) {
            flow { emit(it) }
        } else {
            flow {
                emit(listOf(
                    ItemCategoryLike(0, 12, "", R.drawable.love_thumb),
                    ItemCategoryLike(1, 9, "", R.drawable.animal_thumb),
                    ItemCategoryLike(2, 26, "", R.drawable.nature_thumb))
                )
            }
        }
    }

    /**
     * Same fallback pattern as `categoryMightLikes`, with four built-in font entries.
     */
    private val fontYouLikes = try {
        val itemsJson = FirebaseConfigUtil.getStringConfigs("font_you_likes", "")
        val typeItems = object: TypeToken<Collection<ItemFontYouLike>?>() {}.type
        val items = Gson().fromJson<Collection<ItemFontYouLike>>(itemsJson, typeItems)
        arrayListOf<ItemFontYouLike>().apply {
            this.addAll(items)
        }
    } catch (ex: Exception) {
        null
    }.let {
        if (it != null) {
            flow { emit(it) }
        } else {
            flow {
                emit(listOf(
                    ItemFontYouLike(0, 1, "", R.drawable.img_font_merienda),
                    ItemFontYouLike(1, 6, "", R.drawable.img_font_courierprime),
                    ItemFontYouLike(2, 10, "", R.drawable.img_font_kalam),
                    ItemFontYouLike(3, 13, "", R.drawable.img_font_lobstertwo))
                )
            }
        }
    }

    private val allThemes = themeRepository.themeDao.loadAllThemesDetails()

    /**
     * `combine` emits only after all five sources have produced a value, and it rebuilds the whole
     * list whenever any one of them changes.
     */
    val recommendedThemes = combine(
        limitedThemes,
        newStickers,
        categoryMightLikes,
        fontYouLikes,
        allThemes
    ) { limitThemes, stickers, categoryMightLike, fontLikes, allTheme ->
        buildList<NewExploreModel2> {
            // Each rebuild first resets the screen to loading, so the branch below always ends in
            // an explicit success or failure.
            uiState.value = UiState.LOADING
            // Skips blocks of six while more than six remain (at most twice), then keeps at most six
            val newAddedThemes = run {
                // With 24 themes, `l1` drops indices 0–5 and keeps 18, `l2` drops six more and
                // keeps 12, and the result is indices 12–17. With 10 themes, `l1` keeps indices
                // 6–9, which is returned unchanged. With 5 themes, all 5 are returned.
                val count = limitThemes.take(6).size
                val l1 = if (limitThemes.size > count) limitThemes.subList(count, limitThemes.size) else limitThemes
                val l2 = if (l1.size > 6) l1.subList(6, l1.size) else l1
                if (l2.size > 6) l2.take(6) else l2
            }
            // The content rows need both recent themes and stickers; either being empty marks the
            // screen as having no data.
            if (limitThemes.isNotEmpty() && stickers.isNotEmpty()) {
                // Persisting the flag lets the next view model's `noDataToDisplay` start from this
                // outcome.
                getSharedPrefs(AppContextHolder.getContext()).set("no_data_to_display", false)
                uiState.value = UiState.SUCCESS
                noDataToDisplay.value = false
                add(NewExploreModel2.ItemMoreTileTheme(R.string.new_added))
                // Only themes flagged new among the selected slice are shown, so this section can
                // be empty even when themes exist.
                addAll(
                    newAddedThemes
                        .filter { it.theme.isNew }
                        .map { NewExploreModel2.ItemMoreTheme(it) }
                )
                // The second argument gives each later header its own value, so the stickers and
                // fonts sections are told apart from the two theme headers, which use the default.
                add(NewExploreModel2.ItemMoreTileTheme(R.string.stickers, 1))
                addAll(stickers.map { NewExploreModel2.ItemNewSticker(it) })
                add(NewExploreModel2.ItemMoreTileTheme(R.string.fonts, 2))
                addAll(fontLikes.map { NewExploreModel2.ItemNewFont(it) })
                add(NewExploreModel2.ItemYouMightLikes(categoryMightLike))
                add(NewExploreModel2.ItemMoreTileTheme(R.string.more_theme))
                addAll(
                    allTheme
                        .map { NewExploreModel2.ItemMoreTheme(it) })
            } else {
                getSharedPrefs(AppContextHolder.getContext()).set("no_data_to_display", true)
                noDataToDisplay.value = true
                uiState.value = UiState.FAILED
            }
            // If a sync timer is running, the list is not emitted until the timer ends. By then
            // the timer has overwritten `uiState` from the flag set just above.
            syncJob?.join()
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, listOf())

    suspend fun getCategoryById(id: Int) = withContext(Dispatchers.IO) {
        categoryRepository.categoryDao.getItemById(id)
    }

    /**
     * In both branches `currentTheme` is set before the 1.5-second delay, so observers that react
     * to SUCCESS can read it.
     */
    fun getThemeActive(context: Context?) {
        viewModelScope.launch {
            val themeActive = themeRepository.themeDao.getThemeActiveData()
            if (themeActive == null) {
                currentTheme = ThemeDetail.localDefaultTheme(context.isDarkTheme())
                delay(1500L)
                themeActiveState.value = LoadThemActiveState.SUCCESS
            } else {
                // Builds `currentTheme` through `copy` with the inner theme's id set to -1.
                currentTheme = themeActive.copy(theme = themeActive.theme.copy(themeId = -1L))
                delay(1500L)
                themeActiveState.value = LoadThemActiveState.SUCCESS
            }
        }
    }

    /**
     * Returns the launched job, which owns the timer as a child.
     */
    fun syncThemeDataNetwork(context: Context?) = viewModelScope.launch {
        if (isOnline.value) {
            // The explicit cancel followed by REPLACE keeps only one "SyncData" request queued.
            // This part is skipped entirely when offline.
            context?.applicationContext?.let { WorkManager.getInstance(it).cancelUniqueWork("SyncData") }
            context?.applicationContext?.let {
                WorkManager.getInstance(it)
                    .beginUniqueWork(
                        "SyncData",
                        ExistingWorkPolicy.REPLACE,
                        OneTimeWorkRequestBuilder<SyncRemoteDataWorker>().apply {
                            addTag("SyncData")
                        }.build()
                    )
                    .enqueue()
            }
        }
        // The timer runs even when offline. Each call overwrites `syncJob` without cancelling a
        // timer started by an earlier call.
        syncJob = launch {
            delay(6000L)
            // After six seconds, the status follows whatever the latest list rebuild decided about
            // available data.
            if (noDataToDisplay.value) {
                uiState.value = UiState.FAILED
            } else {
                uiState.value = UiState.SUCCESS
            }
        }
    }

}
