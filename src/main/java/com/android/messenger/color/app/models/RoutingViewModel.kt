/*
 * Warms app-wide caches on Dispatchers.IO and reports progress through two flags that only ever
 * change from false to true. loadCacheData loads the sorted non-archived conversations into
 * App.instance.resultListeners and the contacts into App.instance.pendingTasks, then sets
 * cacheLoaded; a separate coroutine updates the font. loadInitData, on a first run only, picks
 * intro themes from the local database, the API or a bundled asset, stores them in
 * App.instance.observers and then sets initLoaded. The companion's syncConversations reads no
 * view-model state.
 */
package com.android.messenger.color.app.models

import android.content.Context
import androidx.lifecycle.viewModelScope
import config.NavigationRouter
import com.android.messenger.color.app.App
import com.android.messenger.color.app.notification.NotificationHelper
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.base_simple.extensions.updateUnreadCountBadge
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.common.BaseViewModel
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.database.helper.clearExpiredScheduledMessages
import com.android.messenger.color.core.database.helper.getConversationsDB
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.downloadWallpaper
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.responses.ThemeResponse
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.core.utility.extensions.hasPermission
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor
import com.android.messenger.color.core.ui.service.FontAppService
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RoutingViewModel(
    appFirebaseConfig: NavigationRouter,
    val themeRepository: ThemeRepository,
    val apiService: ApiService,
    val downloadService: DownloadService,
    val connectivityMonitor: ConnectivityManagerNetworkMonitor,
    nativeAdService: NativeAdService
) :
    BaseViewModel() {

    /**
     * Set to true after both permission-gated blocks finish, even when they throw, because their
     * exceptions are swallowed; it does not wait for the font coroutine.
     */
    val cacheLoaded = MutableStateFlow(false)
    /**
     * Becomes true at once when the intro is skipped, otherwise only after App.instance.observers
     * has been filled.
     */
    val initLoaded = MutableStateFlow(false)

    fun loadCacheData(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val st = System.currentTimeMillis()
            AppLog.d("DevLog ===> start loadCacheData: ${st - App.instance.startTimeMillis}")
            try {
                // Any failure here is ignored silently, so the contact step still runs.
                if (context.hasPermission(13)) {
                    syncConversations(context)
                    AppLog.d("DevLog ===> done load conversation loadCacheData: ${System.currentTimeMillis() - App.instance.startTimeMillis}")
                }
            } catch (e: Exception) {
            }

            try {
                if (context.hasPermission(5)) {
                    // Clearing before adding replaces the contents of pendingTasks instead of
                    // appending to them, so a repeated load does not add duplicates.
                    SimpleContactsHelper(context).getAvailableContacts { contacts ->
                        App.instance.pendingTasks.clear()
                        App.instance.pendingTasks.addAll(contacts)
                    }
                }
                AppLog.d("DevLog ===> done load contact loadCacheData: ${System.currentTimeMillis() - App.instance.startTimeMillis}")

            } catch (e: Exception) {
            }
            cacheLoaded.value = true
        }
        // Launched as its own coroutine, so setting cacheLoaded never depends on the font update.
        viewModelScope.launch(Dispatchers.IO) {
            FontAppService.getInstance().updateFont(context)
        }
    }

    fun loadInitData(context: Context) {
        val startedScreen = App.instance.getSharedPrefs()?.getBoolean("key_started_screen", false) as Boolean
        AppLog.d("DevLog ===> start loadInitData -- $startedScreen:  ${System.currentTimeMillis() - App.instance.startTimeMillis}")
        // The intro path runs only when the started-screen flag is unset and appRunCount is zero
        // or less.
        if (!startedScreen && context.baseConfig.appRunCount <= 0) {
            viewModelScope.launch(Dispatchers.IO) {
                var backupThemes = emptyList<ThemeResponse>()
                var themes = emptyList<ThemeDetail>()

                // The bundled asset is parsed first as the fallback list; malformed JSON gives an
                // empty list.
                context.assets.open("intro/data.json").bufferedReader().use {
                    val json = it.readText()
                    backupThemes = try {
                        Gson().fromJson(json, object : TypeToken<List<ThemeResponse>>() {}.type)
                    } catch (ex: Exception) {
                        emptyList<ThemeResponse>()
                    }
                }

                // The IDs of the themes to show come from the remote config key.
                val themeIds = FirebaseConfigUtil.getListToIntConfigs("introduction_theme_select")

                try {
                    themes = themeRepository.themeDao.loadThemeByIds(themeIds) ?: emptyList()

                    // A partial local result is discarded entirely. For example, with 5 requested
                    // IDs and 3 found locally, all 5 are fetched from the API when connected, or
                    // the bundled themes are used when offline. An empty ID list also enters this
                    // branch.
                    if (themes.isEmpty() || themes.size < themeIds.size) {
                        if (connectivityMonitor.isCurrentlyConnected()) {
                            val onlineThemes =
                                apiService.loadThemeByIds(themeIds)?.data?.map { ThemeDetail.makeThemDetail(it) }
                                    ?: emptyList()
                            themes = onlineThemes
                        } else {
                            themes = backupThemes.map { ThemeDetail.makeThemDetail(it) }
                        }
                    }

                    // An empty result, such as the API returning no data, falls back to the
                    // bundled themes, which are neither downloaded nor marked downloaded.
                    if (themes.isEmpty()) {
                        themes = backupThemes.map { ThemeDetail.makeThemDetail(it) }
                    } else {
                        // Each theme's assets are downloaded before it is flagged as downloaded.
                        // An exception on any theme sends control to the catch, which replaces the
                        // whole list with the bundled themes.
                        themes.forEach { th ->
                            th.wallpaper?.downloadWallpaper(App.instance, downloadService)

                            th.background?.downloadWallpaper(App.instance, downloadService)

                            th.bubble?.downloadBubble(App.instance, downloadService)

                            th.theme.downloaded = true
                        }
                    }
                } catch (ex: Exception) {
                    AppLog.e("load init data: ", ex)
                    themes = backupThemes.map { ThemeDetail.makeThemDetail(it) }
                }
                // Clearing first leaves observers holding exactly the themes from this run.
                App.instance.observers.clear()
                App.instance.observers.addAll(themes)

                initLoaded.value = true
            }
        } else {
            initLoaded.value = true
        }
    }

    companion object {
        private fun syncConversations(context: Context) {
            // A database failure yields an empty list, so the badge is then updated from no
            // conversations.
            var allConversations = try {
                context.getConversationsDB().getNonArchived(context).toMutableList()
            } catch (ex: Exception) {
                mutableListOf()
            }

            // The badge receives a snapshot taken before the sort.
            context.updateUnreadCountBadge(allConversations.toList())

            allConversations.run {
                // Expired scheduled messages are cleared thread by thread before sorting.
                forEach { conversation ->
                    context.clearExpiredScheduledMessages(conversation.threadId)
                }

                // The order is pinned threads first, then newer date, then title compared
                // case-insensitively, then non-group before group. For example, two unpinned
                // threads with equal dates titled "b" and "A" sort as "A" then "b". The pinned set
                // is read from config on every comparison.
                sortWith(compareByDescending<Conversation> { context.config.pinnedConversations.contains(it.threadId.toString()) }.thenByDescending { it.date }.thenComparator { thisConv, otherConv ->
                    thisConv.title.lowercase(Locale.getDefault())
                        .compareTo(otherConv.title.lowercase(Locale.getDefault()), true)
                }.thenBy { conversation ->
                    if (conversation.isGroupConversation) 1 else 0
                })

                // this@run is the sorted list, so resultListeners is replaced with it in sorted
                // order.
                App.instance.resultListeners.apply {
                    clear()
                    addAll(this@run)
                }
                // A failure to publish shortcuts is only logged; the synced list stays in place.
                try {
                    NotificationHelper(context).publishShortcuts(null, this)
                } catch (e: Exception) {
                    AppLog.e("publish shortcuts: ", e)
                }
            }
        }
    }
}
