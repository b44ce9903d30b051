/*
 * Creates view models on demand: get() switches on the id fixed at construction and builds one of
 * 26 view model types, ids 0 to 25. Shared dependencies come from componentImpl, whose providers
 * supply repositories, the API and download services, the native ad service, the theme app model
 * and the router. viewModelCImpl contributes the savedStateHandle given to screens that restore
 * arguments or state. Network monitors are not read from a provider field but obtained on each
 * call through SingletonComponent.connectivityManagerNetworkMonitor(componentImpl). Each get()
 * returns a new instance, and an unknown id throws AssertionError with the id.
 */
package app.di

import config.NavigationRouter
import com.android.messenger.color.app.models.RoutingViewModel
import com.android.messenger.color.core.ads.NativeAdService
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.features.contact.ContactViewModel
import com.android.messenger.color.features.conversation.ConversationViewModel
import com.android.messenger.color.features.custom_theme.background.BackgroundChatViewModel
import com.android.messenger.color.features.custom_theme.background.BackgroundHomeViewModel
import com.android.messenger.color.features.custom_theme.bubble_chat.BubbleChatViewModel
import com.android.messenger.color.features.custom_theme.color_text.ColorTextViewModel
import com.android.messenger.color.features.custom_theme.edit_preview.EditPreviewThemeViewModel
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeViewModel
import com.android.messenger.color.features.explore.NewThemeExploreViewModel
import com.android.messenger.color.features.font.ChooseFontViewModel
import com.android.messenger.color.features.home.HomeViewModel
import com.android.messenger.color.features.language.LanguageViewModel
import com.android.messenger.color.features.more.MoreViewModel
import com.android.messenger.color.features.my_theme.MyThemeViewModel
import com.android.messenger.color.features.private_messages.PrivateMessagesViewModel
import com.android.messenger.color.features.setting.appearance.AppearanceViewModel
import com.android.messenger.color.features.started.started_theme.StartChooseThemeViewModel
import com.android.messenger.color.features.sticker.StickerViewModel
import com.android.messenger.color.features.sticker_detail.StickerDetailViewModel
import com.android.messenger.color.features.theme.ThemeExploreListViewModel
import com.android.messenger.color.features.theme.ThemeExploreViewModel
import com.android.messenger.color.features.theme.preview_download.ThemePreviewViewModel
import com.android.messenger.color.features.thread.ThreadAdsViewModel
import com.android.messenger.color.features.thread.ThreadViewModel
import com.android.messenger.color.features.webview.WebViewViewModel
import appservice.LanguageManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import javax.inject.Provider

// Builds the view model selected by id.
class ViewModelFactory(
    val componentImpl: SingletonComponent,
    val viewModelCImpl: ViewModelComponent,
    val id: Int,
) : Provider<Any> {
    /**
     * Arguments are evaluated in the order written, so a provider that throws stops construction
     * before any later provider in the same call is touched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any =
        when (id) {
            // AppearanceViewModel needs only the native ad service; ids 12 and 23 are built the
            // same way for MoreViewModel and ThreadAdsViewModel.
            0 -> AppearanceViewModel(componentImpl.nativeAdServiceProvider.get() as NativeAdService)

            // Ids 1 and 2 take identical inputs, the wallpaper repository and the savedStateHandle
            // owned by viewModelCImpl, so they differ only in the class built.
            1 -> BackgroundChatViewModel(
                componentImpl.wallpaperRepositoryProvider.get() as WallpaperRepository,
                viewModelCImpl.savedStateHandle,
            )

            2 -> BackgroundHomeViewModel(
                componentImpl.wallpaperRepositoryProvider.get() as WallpaperRepository,
                viewModelCImpl.savedStateHandle,
            )

            // BubbleChatViewModel follows the same repository-plus-handle pattern with the bubble
            // repository.
            3 -> BubbleChatViewModel(
                componentImpl.bubbleRepositoryProvider.get() as BubbleRepository,
                viewModelCImpl.savedStateHandle,
            )

            // Besides the font repository and saved state, ChooseFontViewModel gets a monitor
            // obtained by calling connectivityManagerNetworkMonitor on each get() rather than from
            // a provider field.
            4 -> ChooseFontViewModel(
                fontRepository = componentImpl.fontRepositoryProvider.get() as FontRepository,
                savedStateHandle = viewModelCImpl.savedStateHandle,
                monitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
            )

            // ColorTextViewModel and WebViewViewModel at id 25 take no dependencies.
            5 -> ColorTextViewModel()

            // ContactViewModel pairs a network monitor with the ad service; ids 7 and 15 add the
            // theme app model to the same pair.
            6 -> ContactViewModel(
                networkMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            7 -> ConversationViewModel(
                themeApp = componentImpl.themeAppModelProvider.get() as ThemeAppModel,
                connectivityMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // EditPreviewThemeViewModel and EditThemeViewModel at id 9 both receive the
            // savedStateHandle and the theme repository; only the preview model also takes the ad
            // service.
            8 -> EditPreviewThemeViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                nativeService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
            )

            9 -> EditThemeViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
            )

            // HomeViewModel receives the ApiService itself rather than a repository, alongside the
            // ad service.
            10 -> HomeViewModel(
                apiService = componentImpl.apiServiceProvider.get() as ApiService,
                nativeService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // The ad service is fetched before the context is read and passed to Preconditions.checkNotNullFromProvides. The
            // context is reached through viewModelCImpl.singletonComponent, not through
            // componentImpl.
            11 -> {
                val nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonComponent.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                // A new LanguageManager is constructed inside this branch for each view model,
                // with the checked context and the literal arguments 5 and false, instead of
                // coming from a provider.
                LanguageViewModel(
                    nativeService = nativeAdService,
                    languageManager = LanguageManager(context, 5, false),
                )
            }

            12 -> MoreViewModel(componentImpl.nativeAdServiceProvider.get() as NativeAdService)

            // MyThemeViewModel depends only on the theme repository and gets no saved state.
            13 -> MyThemeViewModel(
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
            )

            // NewThemeExploreViewModel pulls four repositories plus the monitor and ad service, so
            // creating it touches every one of those component providers.
            14 -> NewThemeExploreViewModel(
                monitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                categoryRepository = componentImpl.categoryRepositoryProvider.get() as CategoryRepository,
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
                stickerRepository = componentImpl.stickerRepositoryProvider.get() as StickerRepository,
                fontRepository = componentImpl.fontRepositoryProvider.get() as FontRepository,
            )

            // PrivateMessagesViewModel gets the same theme app model, monitor and ad service as
            // ConversationViewModel, under different parameter names.
            15 -> PrivateMessagesViewModel(
                themeAppModel = componentImpl.themeAppModelProvider.get() as ThemeAppModel,
                networkMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // RoutingViewModel receives the NavigationRouter under the parameter name
            // appFirebaseConfig, along with the theme repository, both network services, a monitor
            // and the ad service.
            16 -> RoutingViewModel(
                appFirebaseConfig = componentImpl.routerProvider.get() as NavigationRouter,
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                apiService = componentImpl.apiServiceProvider.get() as ApiService,
                downloadService = componentImpl.downloadServiceProvider.get() as DownloadService,
                connectivityMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // StartChooseThemeViewModel combines the theme repository with the ad service and
            // takes no saved state.
            17 -> StartChooseThemeViewModel(
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                nativeService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // Ids 18 and 19 both build on the sticker repository, saved state and a monitor; only
            // StickerDetailViewModel also takes the ad service.
            18 -> StickerDetailViewModel(
                stickerRepository = componentImpl.stickerRepositoryProvider.get() as StickerRepository,
                savedStateHandle = viewModelCImpl.savedStateHandle,
                nativeService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
                networkMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
            )

            19 -> StickerViewModel(
                stickerRepository = componentImpl.stickerRepositoryProvider.get() as StickerRepository,
                savedStateHandle = viewModelCImpl.savedStateHandle,
                networkMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
            )

            // Named arguments follow the constructors' parameter names, so renaming a parameter
            // on either side breaks the call.
            20 -> ThemeExploreListViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                connectivityManagerNetworkMonitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                nativeAdService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            // ThemeExploreViewModel takes the same monitor, theme and category repositories as id
            // 14 but none of its sticker, font or ad dependencies.
            21 -> ThemeExploreViewModel(
                monitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                categoryRepository = componentImpl.categoryRepositoryProvider.get() as CategoryRepository,
            )

            // ThemePreviewViewModel draws on three repositories, theme, bubble and wallpaper, plus
            // saved state and the ad service.
            22 -> ThemePreviewViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                themeRepository = componentImpl.themeRepositoryProvider.get() as ThemeRepository,
                bubbleRepository = componentImpl.bubbleRepositoryProvider.get() as BubbleRepository,
                wallpaperRepository = componentImpl.wallpaperRepositoryProvider.get() as WallpaperRepository,
                nativeService = componentImpl.nativeAdServiceProvider.get() as NativeAdService,
            )

            23 -> ThreadAdsViewModel(componentImpl.nativeAdServiceProvider.get() as NativeAdService)

            // ThreadViewModel is given the sticker repository and a monitor, while
            // ThreadAdsViewModel at id 23 receives just the ad service.
            24 -> ThreadViewModel(
                stickerRepository = componentImpl.stickerRepositoryProvider.get() as StickerRepository,
                monitor = SingletonComponent.connectivityManagerNetworkMonitor(componentImpl),
            )

            25 -> WebViewViewModel()

            else -> throw AssertionError(id)
        }
}
