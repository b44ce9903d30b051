package com.android.messenger.color.features.extensions

import android.app.Application
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.android.messenger.color.sync.workers.NotificationReminderWorker
import com.android.messenger.color.sync.workers.NotificationSettingDefaultWorker
import java.util.concurrent.TimeUnit

/**
 * App-wide setup of the feature extensions, run once from App.onCreate: builds the native ad
 * layouts from the in-app defaults (rebuilt when Remote Config values arrive) and schedules the
 * reminders.
 */
fun initAppExtensions(application: Application) {
    updateNativeAdsConfig(application)
    enqueueReminders(application)
}

/**
 * The unread and default-SMS reminders, once a day from the app's start; a schedule already
 * queued is kept.
 */
fun enqueueReminders(context: Context) {
    val workManager = WorkManager.getInstance(context)
    workManager.enqueueUniquePeriodicWork("NotificationReminder", ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<NotificationReminderWorker>(1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build())
    workManager.enqueueUniquePeriodicWork("NotificationSettingDefault", ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequestBuilder<NotificationSettingDefaultWorker>(1, TimeUnit.DAYS).setInitialDelay(1, TimeUnit.DAYS).build())
}

/**
 * True when the settings interstitial is moved to the way back (remote flag
 * show_inter_ads_settings_after): screens opened from More are then entered without an ad, and
 * backWithAdsOrPop shows it on return. Same flag as [isInterAdsSettingsAfterEnabled].
 */
fun ads.RemoteConfig.isAdsEnabled(): Boolean = isInterAdsSettingsAfterEnabled()
