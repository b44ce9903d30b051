/*
 * Imports a sticker pack bundled in the app assets into local storage, then fetches remote version
 * data and syncs seven content types (category, bubble, wallpaper, theme, font, sticker item,
 * sticker) in that fixed order. A type syncs when its remote version is higher than the saved one,
 * or when a database upgrade, a server force-update flag or the default-data preference forces it.
 * Each type has its own try block, so one failure does not stop the rest. Two shared flags,
 * isUpdated and hasError, decide at the end whether the new version record is saved. A theme sync
 * that reports new themes can schedule a delayed notification worker.
 */
package com.android.messenger.color.sync.workers

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.android.messenger.color.core.analytics.FirebaseConfigUtil
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.data.repositories.BubbleRepository
import com.android.messenger.color.core.data.repositories.CategoryRepository
import com.android.messenger.color.core.data.repositories.FontRepository
import com.android.messenger.color.core.data.repositories.StickerItemRepository
import com.android.messenger.color.core.data.repositories.StickerRepository
import com.android.messenger.color.core.data.repositories.ThemeRepository
import com.android.messenger.color.core.data.repositories.WallpaperRepository
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.database.messages.entities.StickerEntity
import com.android.messenger.color.core.database.messages.entities.StickerItemEntity
import com.android.messenger.color.core.datastore.getLastSyncTime
import com.android.messenger.color.core.datastore.getVersionData
import com.android.messenger.color.core.datastore.saveVersionData
import com.android.messenger.color.core.datastore.updateSyncTime
import com.android.messenger.color.core.network.api.ApiService
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.sync.models.StickerSyncModel
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * WorkManager supplies the context and parameters through assisted injection, while the
 * repositories below are lateinit field injections; reading any of them before injection has run
 * throws UninitializedPropertyAccessException.
 */
class SyncRemoteDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var bubbleRepository: BubbleRepository

    /**
     * Holds the CategoryRepository. It is the only repository whose syncDataItem is called without
     * a context.
     */
    @Inject
    lateinit var categoryEntity: CategoryRepository

    @Inject
    lateinit var fontRepository: FontRepository

    @Inject
    lateinit var stickerRepository: StickerRepository

    @Inject
    lateinit var stickerItemRepository: StickerItemRepository

    @Inject
    lateinit var themeRepository: ThemeRepository

    @Inject
    lateinit var wallpaperRepository: WallpaperRepository

    /**
     * Runs entirely on the IO dispatcher. It returns success even when single content types fail
     * or no version data arrives. It returns failure only when an exception escapes the per-type
     * try blocks, for example from loadVersionData, getDataForceUpdate or the preference read.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            AppLog.d("start syncLocalData")
            // Defaults to true when the key is absent, and true forces every type below to sync.
            // If getSharedPrefs returns null, the cast of null to Boolean throws, and the outer
            // catch turns that into Result.failure().
            val isDefaultData =
                applicationContext.getSharedPrefs()?.getBoolean("no_data_to_display", true) as Boolean
            try {
                // Import the bundled sticker pack from assets
                applicationContext.assets.open("data/sticker.json").bufferedReader()
                    .use { it.readText() }.let {
                        // When the asset text is empty, Gson yields null, and the safe calls below
                        // skip the import without error.
                        val stickerResponse = Gson().fromJson(it, StickerSyncModel::class.java)
                        // The entity is built with fixed flags, a zero and the current time as its
                        // timestamp, so every run rebuilds it with a fresh time.
                        stickerResponse?.sticker?.let { sticker ->
                            val stickerEntity =
                                StickerEntity.makeStickerResponse(
                                    sticker,
                                    true,
                                    true,
                                    0,
                                    true,
                                    System.currentTimeMillis()
                                )

                            // The local import reuses stickerRepository, the same repository that
                            // later runs the remote sticker sync. A null stickerItems list is
                            // passed on as null rather than as an empty list.
                            stickerRepository.syncDataItemLocal(
                                applicationContext, StickerDetail(
                                    stickerEntity,
                                    stickerResponse.stickerItems?.map {
                                        StickerItemEntity.makeStickerItemResponse(
                                            it,
                                            true
                                        )
                                    }
                                )
                            )
                        }
                    }
            } catch (e: Exception) {
                // An asset or parse failure is only logged; the remote sync below still runs.
                AppLog.e("syncLocalData: ", e)
            }
            AppLog.d("end syncLocalData")

            AppLog.d("start SyncRemoteDataWorker")
            // When the response or its data is null, every type sync is skipped and the worker
            // still returns success.
            val response = apiService.loadVersionData()
            val versionData = response?.data
            if (versionData != null) {
                val forceUpdate = apiService.getDataForceUpdate()
                // A missing response or a missing field counts as no force update.
                val isForceUpdate = forceUpdate?.data?.forceUpdate ?: false

                // On the first run there is no saved record, so each old version falls back to 0
                // and any positive remote version triggers a sync.
                val oldVersion = applicationContext.getSharedPrefs().getVersionData()
                var isUpdated = false
                var hasError = false
                // A newer database version forces a full resync of every data type
                val isUpdateDatabase = (versionData.databaseVersion ?: -1) > 7
                try {
                    // For example, a remote categoryVersion of 5 against a saved 4 triggers a
                    // sync. isDefaultData also triggers one, but unlike the database and
                    // force-update cases it keeps the stored last sync time, so that sync stays
                    // incremental.
                    if ((versionData.categoryVersion > (oldVersion?.categoryVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("category")

                        // A positive return value is stored as the new last sync time for
                        // "category". A return of 0 or less leaves both that stored time and
                        // isUpdated unchanged.
                        categoryEntity.syncDataItem(lastUpdate).let {
                            AppLog.d("update category version ${versionData.categoryVersion} -- data: result")
                            if (it > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("category", it)
                                isUpdated = true
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Setting hasError stops saveVersionData at the end, even when other types
                    // succeeded.
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    if ((versionData.bubbleVersion > (oldVersion?.bubbleVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("bubble")
                        // Follows the same pattern as category: the positive return is stored as
                        // the "bubble" last sync time.
                        bubbleRepository.syncDataItem(applicationContext, lastUpdate)
                            .let {
                                AppLog.d("update bubble version ${versionData.bubbleVersion} -- data size: $it")
                                if (it > 0) {
                                    applicationContext.getSharedPrefs()
                                        .updateSyncTime("bubble", it)
                                    isUpdated = true
                                }
                            }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    if ((versionData.wallpaperVersion > (oldVersion?.wallpaperVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("wallpaper")

                        // The stored key "wallpaper" must match the key read just above, or the
                        // next incremental sync starts from a different time.
                        wallpaperRepository.syncDataItem(applicationContext, lastUpdate).let {
                            AppLog.d("update wallpaper version ${versionData.wallpaperVersion} -- data size: $it")
                            if (it > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("wallpaper", it)
                                isUpdated = true
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    if ((versionData.themeVersion > (oldVersion?.themeVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("theme")

                        // The theme sync returns a pair. second is stored as the last sync time
                        // and decides isUpdated; first is the count handed to the theme
                        // notification.
                        themeRepository.syncDataItem(applicationContext, lastUpdate).let {
                            AppLog.d("update theme version ${versionData.themeVersion} -- data size: $it")
                            if (it.second > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("theme", it.second)
                                isUpdated = true
                            }

                            // The alert is scheduled only when appRunCount is above zero and the
                            // sync reported at least one item in first.
                            if (applicationContext.getBaseConfig().appRunCount > 0) {
                                if (it.first > 0) {
                                    scheduleNotificationThemeAlert(it.first)
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    // fontVersion is nullable on both sides and each null side counts as 0. When
                    // both are null, fonts sync only if one of the forcing flags is set.
                    if (((versionData.fontVersion ?: 0) > (oldVersion?.fontVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("fonts")

                        fontRepository.syncDataItem(applicationContext, lastUpdate).let {
                            AppLog.d("update fonts version ${versionData.fontVersion ?: 0} -- data size: $it")
                            if (it > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("fonts", it)
                                isUpdated = true
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    // This check also treats a null stickerItemVersion as 0. Sticker items are
                    // synced before the stickers themselves.
                    if (((versionData.stickerItemVersion ?: 0) > (oldVersion?.stickerItemVersion ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("sticker_items")

                        stickerItemRepository.syncDataItem(applicationContext, lastUpdate).let {
                            AppLog.d("update sticker_items version ${versionData.stickerItemVersion ?: 0} -- data size: $it")
                            if (it > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("sticker_items", it)
                                isUpdated = true
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                try {
                    // The stored key here is "stickers", distinct from "sticker_items", so the two
                    // types keep separate last sync times.
                    if (((versionData.stickerVersion ?: 0) > (oldVersion?.stickerVersion
                            ?: 0)) || isUpdateDatabase || isForceUpdate || isDefaultData
                    ) {
                        val lastUpdate =
                            if (isUpdateDatabase || isForceUpdate) 0L else applicationContext.getSharedPrefs()
                                .getLastSyncTime("stickers")

                        // This remote sync runs after the asset import earlier in the same run,
                        // through the same repository.
                        stickerRepository.syncDataItem(applicationContext, lastUpdate).let {
                            AppLog.d("update stickers version ${versionData.stickerVersion ?: 0} -- data size: $it")
                            if (it > 0) {
                                applicationContext.getSharedPrefs()
                                    .updateSyncTime("stickers", it)
                                isUpdated = true
                            }
                        }
                    }

                } catch (e: Exception) {
                    Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
                    hasError = true
                }

                // The whole versionData is saved once any type succeeds and no type threw, so a
                // type whose sync threw is picked up again on the next run.
                if (isUpdated && !hasError) {
                    // For example, if category succeeds but bubble throws, nothing is saved. On
                    // the next run the category version still compares against the old value and
                    // syncs again from its stored last sync time.
                    applicationContext.getSharedPrefs().saveVersionData(versionData)
                } else {
                    AppLog.d("no update data")
                }
            }

            // Returns success even when hasError is set, so WorkManager does not retry this run.
            Result.success()
        } catch (e: Exception) {
            Log.e("SyncRemoteDataWorker", "Error SyncRemote data", e)
            Result.failure()
        }
    }

    companion object {
        // Replaces any pending new-theme notification with one delayed by the remote-configured timeout
        private fun SyncRemoteDataWorker.scheduleNotificationThemeAlert(themeDefault: Int) {
            val workManager = WorkManager.getInstance(applicationContext)
            // Cancelling by the same tag that is added below drops any alert still pending from an
            // earlier sync before the new one is queued.
            workManager.cancelAllWorkByTag("NotificationThemeAlert")
            // Falls back to 3000 when the remote config has no value. The result is used as
            // milliseconds in setInitialDelay.
            val timeOutNotification = FirebaseConfigUtil.getLongConfigs(
                "time_out_notification_new_theme",
                3000
            )
            // NOT_REQUIRED lets the alert run without any network connection.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()


            // The theme count from the sync result is passed to the worker under the key
            // "new_theme".
            val inputData = workDataOf(
                "new_theme" to themeDefault
            )

            val workRequest =
                OneTimeWorkRequestBuilder<NotificationThemeAlertWorker>().setConstraints(constraints)
                    .setInputData(inputData)
                    .setInitialDelay(timeOutNotification, TimeUnit.MILLISECONDS)
                    .addTag("NotificationThemeAlert")
                    .build()

            // Enqueued as one-time work, so it runs once after the delay. A later theme sync with
            // new items cancels and replaces it.
            workManager.enqueue(workRequest)
        }
    }
}
