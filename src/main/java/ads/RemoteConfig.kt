package ads

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * The app's single access point to Firebase Remote Config. Values that Firebase has neither fetched
 * nor got as an in-app default (R.xml.app_default_map) give the caller's default, and every read
 * works, with defaults, before Firebase is set up or when it cannot be.
 */
class RemoteConfig private constructor() {

    @Volatile
    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * Binds the facade to the given Firebase app (the default app when null), sets the minimum
     * fetch interval from cacheDurationMs and starts a fetch.
     */
    fun init(firebaseApp: FirebaseApp?, cacheDurationMs: Long) {
        val config = try {
            if (firebaseApp != null) FirebaseRemoteConfig.getInstance(firebaseApp) else FirebaseRemoteConfig.getInstance()
        } catch (e: Exception) {
            null
        } ?: return
        remoteConfig = config
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(cacheDurationMs / 1000L)
            .build()
        config.setConfigSettingsAsync(settings)
        config.fetchAndActivate()
    }

    private fun config(): FirebaseRemoteConfig? {
        remoteConfig?.let { return it }
        // Firebase may have been set up elsewhere (App sets up the default app itself).
        return try {
            FirebaseApp.getInstance()
            FirebaseRemoteConfig.getInstance().also { remoteConfig = it }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The value for key, or null when Firebase has no value (remote or in-app default) for it.
     */
    private fun value(key: String): FirebaseRemoteConfigValue? {
        if (key.isEmpty()) return null
        val value = config()?.getValue(key) ?: return null
        return if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) null else value
    }

    fun getBoolean(key: String): Boolean = try {
        value(key)?.asBoolean() ?: false
    } catch (e: IllegalArgumentException) {
        false
    }

    fun isEnabled(key: String): Boolean = getBoolean(key)

    fun getLong(default: Long, key: String): Long = try {
        value(key)?.asLong() ?: default
    } catch (e: IllegalArgumentException) {
        default
    }

    fun getString(key: String): String = value(key)?.asString() ?: ""

    fun getString(key: String, default: String): String = value(key)?.asString() ?: default

    fun getFloat(key: String, def: Float): Float = try {
        value(key)?.asDouble()?.toFloat() ?: def
    } catch (e: IllegalArgumentException) {
        def
    }

    companion object {
        private val INSTANCE: RemoteConfig by lazy { RemoteConfig() }

        @JvmStatic
        fun getInstance(): RemoteConfig = INSTANCE

        @JvmStatic
        fun get(): RemoteConfig = INSTANCE

        val instance: RemoteConfig
            @JvmName("instance") get() = INSTANCE
    }
}
