package config

import android.content.Context
import com.android.messenger.color.core.utility.AppLog
import com.android.messenger.color.features.extensions.updateNativeAdsConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the state of the app's Firebase Remote Config setup, and applies fetched values to the
 * parts of the app that read them. One instance lives in the singleton component.
 */
class NavigationRouter {
    /**
     * Set by the first caller that starts the Firebase setup, so it runs once per process.
     */
    val isInitialized = AtomicBoolean(false)

    /**
     * True once fetchAndActivate has completed, whether or not it succeeded.
     */
    @Volatile
    var isFetchCompleted = false

    /**
     * Rebuilds the native ad layouts, which follow remote values such as show_medium_native_start.
     */
    fun applyRemoteConfig(context: Context) {
        updateNativeAdsConfig(context)
    }

    /**
     * Firebase could not be set up; the in-app defaults stay in force.
     */
    fun onInitFailed(context: Context) {
        isFetchCompleted = true
        AppLog.d("remote config unavailable, using defaults for " + context.packageName)
    }
}
