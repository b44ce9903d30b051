/*
 * Supplies singleton-level objects on demand: get() switches on the fixed id given at construction
 * and builds one object. It wires that object from the SingletonComponent's modules, its context
 * holder and its other providers. Repositories and app models read their collaborators back
 * through component providers such as messagesDatabaseProvider, apiServiceProvider and
 * themeRepositoryProvider, so those fields must be populated before get() is called for ids that
 * need them. The when block creates a fresh instance on every call, and any reuse depends on how
 * the component holds this provider. Ids outside 0 to 21 throw AssertionError carrying the id.
 */
package app.di

import config.NavigationRouter
import com.android.messenger.color.core.ads.di.AdModule_ProvideAdHelperFactory
import com.android.messenger.color.core.ads.di.AdModule_ProvideNativeAdServiceFactory
import com.android.messenger.color.core.base_simple.activities.FontAppModel
import com.android.messenger.color.core.base_simple.activities.ThemeAppModel
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.data.repositories.StickerItemRepository
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.network.api.DownloadService
import com.android.messenger.color.core.network.api.SmsApiService
import app.spam.SpamDaoBundle
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import javax.inject.Provider

// Builds the singleton-scoped binding selected by id.
class DependencyProvider(
    @JvmField val component: SingletonComponent,
    val id: Int,
) : Provider<Any> {
    /**
     * Each branch returns Any and the component providers are read as Provider<Any>, so every
     * dependency is narrowed with an as cast; a provider holding the wrong type fails here with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any =
        when (id) {
            // WorkerFactoryImpl receives this provider and an index; ids 0, 4 and 8 share the
            // class and differ only by the index 0, 1 or 2 passed in.
            0 -> WorkerFactoryImpl(this, 0)

            // Both DAOs are taken from messagesDatabaseProvider through two separate get() calls,
            // so whether they share one database instance depends on that provider's scoping.
            1 -> SpamDaoBundle(
                component.databaseModule.provideSpamMessage(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                component.databaseModule.provideConversationsDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
            )

            // The context is read once, so the reference passed to Preconditions.checkNotNullFromProvides is the same one handed
            // to the database factory.
            2 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                component.databaseModule.provideAppDatabase(context)
            }

            // also returns the created service itself after passing it to Preconditions.checkNotNullFromProvides. Ids 9 and 11
            // follow the same pattern for ApiService and DownloadService.
            3 -> SmsApiService.create().also { Preconditions.checkNotNullFromProvides(it) }

            4 -> WorkerFactoryImpl(this, 1)

            // SimpleWorkerFactoryImpl takes only an index, 0 here and 1 and 2 for ids 6 and 7, and
            // gets no reference to this provider or the component.
            5 -> SimpleWorkerFactoryImpl(0)

            6 -> SimpleWorkerFactoryImpl(1)

            7 -> SimpleWorkerFactoryImpl(2)

            8 -> WorkerFactoryImpl(this, 2)

            9 -> ApiService.create().also { Preconditions.checkNotNullFromProvides(it) }

            // Each of the three DAOs comes from its own database-provider lookup, so building a
            // ThemeRepository asks messagesDatabaseProvider three times, plus once each for the
            // API and download services.
            10 -> ThemeRepository(
                themeDao = component.databaseModule.provideThemeDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                wallpaperDao = component.databaseModule.provideWallpaperDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                bubbleDao = component.databaseModule.provideBubbleDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            11 -> DownloadService.create().also { Preconditions.checkNotNullFromProvides(it) }

            // Ids 12 to 17 each pair DAOs from the messages database with apiServiceProvider; only
            // CategoryRepository at id 13 is built without the download service.
            12 -> WallpaperRepository(
                dao = component.databaseModule.provideWallpaperDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            13 -> CategoryRepository(
                dao = component.databaseModule.provideCategoryDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
            )

            14 -> BubbleRepository(
                dao = component.databaseModule.provideBubbleDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            15 -> StickerItemRepository(
                dao = component.databaseModule.provideStickerItemDaoo(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            // StickerRepository receives both the sticker DAO and the sticker item DAO that id 15
            // gives to StickerItemRepository, each from its own database lookup.
            16 -> StickerRepository(
                dao = component.databaseModule.provideStickerDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                stickerItemDao = component.databaseModule.provideStickerItemDaoo(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            17 -> FontRepository(
                dao = component.databaseModule.provideFontDao(component.messagesDatabaseProvider.get() as MessagesDatabase,
                ),
                apiService = component.apiServiceProvider.get() as ApiService,
                downloadService = component.downloadServiceProvider.get() as DownloadService,
            )

            // NavigationRouter is constructed with no arguments and takes nothing from the
            // component.
            18 -> NavigationRouter()

            // Ids 19 and 20 derive the application from the context holder through Contexts.getApplication and
            // pass it to Preconditions.checkNotNullFromProvides before building the model.
            19 -> {
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                ThemeAppModel(
                    application = application,
                    themeRepository = component.themeRepositoryProvider.get() as ThemeRepository,
                    fontRepository = component.fontRepositoryProvider.get() as FontRepository,
                )
            }

            20 -> {
                val application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
                Preconditions.checkNotNullFromProvides(application)
                // FontAppModel is called positionally, so the argument order must match its
                // constructor.
                FontAppModel(
                    application,
                    component.fontRepositoryProvider.get() as FontRepository,
                )
            }

            // Checking the context first means a null context fails before provideAdHelper runs;
            // the helper and a network monitor built from the component are then passed with
            // adModule to provideNativeAdService.
            21 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
                Preconditions.checkNotNullFromProvides(context)
                AdModule_ProvideNativeAdServiceFactory.provideNativeAdService(
                    component.adModule,
                    AdModule_ProvideAdHelperFactory.provideAdHelper(component.adModule, context),
                    SingletonComponent.connectivityManagerNetworkMonitor(component),
                )
            }

            else -> throw AssertionError(id)
        }
}
