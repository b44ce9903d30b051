package com.android.messenger.color.features.setting.advance

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.provider.Settings

/**
 * Run when chat bubbles are switched on: when the system does not allow the app's bubbles yet,
 * opens the system's bubble settings of the app so the user can allow them.
 */
internal class ShowBubbleChatTask(private val activity: SettingsActivity) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        val manager = activity.getSystemService(NotificationManager::class.java) ?: return
        val allowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) manager.bubblePreference != NotificationManager.BUBBLE_PREFERENCE_NONE
        else manager.areBubblesAllowed()
        if (!allowed) {
            activity.runOnUiThread {
                activity.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_BUBBLE_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                )
            }
        }
    }
}
