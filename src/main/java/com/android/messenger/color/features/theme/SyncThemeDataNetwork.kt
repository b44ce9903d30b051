/*
 * Waits briefly and then checks the view model's theme list. If the list is still empty, it
 * cancels any "SyncData" work and enqueues a fresh one-time SyncRemoteDataWorker under that unique
 * name. When the context is null, both WorkManager calls are skipped.
 */
package com.android.messenger.color.features.theme

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.android.messenger.color.sync.workers.SyncRemoteDataWorker
import java.util.Collections
import kotlinx.coroutines.delay
import androidx.work.impl.WorkContinuationImpl

suspend fun ThemeExploreViewModel.syncThemeDataNetwork(
    context: Context?
) {
    // themes starts as emptyList(), so checking without this pause would likely see only that
    // initial value.
    delay(1500L)
    // No themes loaded yet: restart the remote data sync
    if (themes.value.isEmpty()) {
        context?.applicationContext?.let { WorkManagerImpl.getInstance(it).cancelUniqueWork("SyncData") }
        context?.applicationContext?.let {
            // REPLACE under the same unique name makes a pending "SyncData" chain be swapped out
            // rather than duplicated.
            WorkContinuationImpl(
                WorkManagerImpl.getInstance(it),
                "SyncData",
                ExistingWorkPolicy.REPLACE,
                Collections.singletonList(
                    OneTimeWorkRequest.Builder(
                        SyncRemoteDataWorker::class.java
                    ).addTag("SyncData").build()
                )
            ).enqueue()
        }
    }
}
