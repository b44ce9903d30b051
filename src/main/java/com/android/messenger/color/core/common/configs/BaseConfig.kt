/*
 * Exposes shared preferences as typed properties with no caching. Each getter reads its key with a
 * default, and each setter writes through apply(), so the next read already sees the new value.
 * The companion holds the theme names stored in theme_option, the conflict resolution codes and
 * the protection types the security tabs report.
 */
package com.android.messenger.color.core.common.configs

import android.content.Context
import android.content.SharedPreferences
import android.text.format.DateFormat
import com.android.messenger.color.core.common.R

/**
 * Settings shared by every screen, kept in the app's shared preferences.
 */
open class BaseConfig(val context: Context) {
    val prefs: SharedPreferences = context.getSharedPrefs()

    companion object {
        // Each call builds a new instance with a new preferences lookup.
        fun newInstance(context: Context) = BaseConfig(context)

        const val THEME_OPTION_SYSTEM = "System"
        const val THEME_OPTION_LIGHT = "Light"
        const val THEME_OPTION_DARK = "Dark"

        // Conflict resolutions when copying or moving files
        const val CONFLICT_SKIP = 1
        const val CONFLICT_OVERWRITE = 2
        const val CONFLICT_MERGE = 3
        const val CONFLICT_KEEP_BOTH = 4

        // Protection types
        const val PROTECTION_PATTERN = 0
        const val PROTECTION_PIN = 1
        // Both FingerprintTab and BiometricIdTab report this type, and PinTab and PatternTab use 1
        // and 0.
        const val PROTECTION_FINGERPRINT = 2
    }

    /** How many times the app has been started. */
    var appRunCount: Int
        get() = prefs.getInt("app_run_count", 0)
        set(appRunCount) = prefs.edit().putInt("app_run_count", appRunCount).apply()

    /** How many times a theme has been applied. */
    var applyThemeRunCount: Int
        get() = prefs.getInt("apply_theme_run_count", 0)
        set(count) = prefs.edit().putInt("apply_theme_run_count", count).apply()

    /** "Dark", "Light", or anything else to follow the system. */
    var themeOption: String
        get() = prefs.getString("theme_option", THEME_OPTION_SYSTEM) ?: THEME_OPTION_SYSTEM
        set(themeOption) = prefs.edit().putString("theme_option", themeOption).apply()

    /** 0 small, 1 medium, 2 large, 3 larger, 4 extra large. */
    var fontSize: Int
        get() = prefs.getInt("font_size", context.resources.getInteger(R.integer.default_font_size))
        set(size) = prefs.edit().putInt("font_size", size).apply()

    /**
     * Defaults to false, so protection stays off until it is written.
     */
    var isAppPasswordProtectionOn: Boolean
        get() = prefs.getBoolean("app_password_protection", false)
        set(isAppPasswordProtectionOn) = prefs.edit().putBoolean("app_password_protection", isAppPasswordProtectionOn).apply()

    /**
     * Empty when no hash has been stored.
     */
    var appPasswordHash: String
        get() = prefs.getString("app_password_hash", "") ?: ""
        set(appPasswordHash) = prefs.edit().putString("app_password_hash", appPasswordHash).apply()

    /**
     * Holds one of the PROTECTION_ values and defaults to PROTECTION_PATTERN.
     */
    var appProtectionType: Int
        get() = prefs.getInt("app_protection_type", PROTECTION_PATTERN)
        set(appProtectionType) = prefs.edit().putInt("app_protection_type", appProtectionType).apply()

    /** Set while the lock has to be shown again once the lock time has passed. */
    var appProtectionLockActive: Boolean
        @JvmName("appProtectionLockActiveValue") get() = prefs.getBoolean("app_protection_lock_active", false)
        @JvmName("appProtectionLockActiveValue") set(active) = prefs.edit().putBoolean("app_protection_lock_active", active).apply()

    /**
     * An alias that reads and writes the same app_protection_lock_active key.
     */
    var isAppProtectionLockActive: Boolean
        get() = appProtectionLockActive
        set(active) {
            appProtectionLockActive = active
        }

    /** When the app was last unlocked, in milliseconds. */
    var lastTimeAppProtectionOn: Long
        get() = prefs.getLong("last_time_app_protection_on", 0L)
        set(time) = prefs.edit().putLong("last_time_app_protection_on", time).apply()

    /** How long (ms) the app may stay in the background before it locks again. */
    var timeLockScreen: Int
        get() = prefs.getInt("time_lock_screen", 1000)
        set(time) = prefs.edit().putInt("time_lock_screen", time).apply()

    /**
     * Defaults to false.
     */
    var blockUnknownNumbers: Boolean
        get() = prefs.getBoolean("block_unknown_numbers", false)
        set(blockUnknownNumbers) = prefs.edit().putBoolean("block_unknown_numbers", blockUnknownNumbers).apply()

    /**
     * Defaults to false.
     */
    var blockHiddenNumbers: Boolean
        get() = prefs.getBoolean("block_hidden_numbers", false)
        set(blockHiddenNumbers) = prefs.edit().putBoolean("block_hidden_numbers", blockHiddenNumbers).apply()

    /**
     * Defaults to true when nothing is stored.
     */
    var lastConflictApplyToAll: Boolean
        get() = prefs.getBoolean("last_conflict_apply_to_all", true)
        set(lastConflictApplyToAll) = prefs.edit().putBoolean("last_conflict_apply_to_all", lastConflictApplyToAll).apply()

    /**
     * Defaults to CONFLICT_SKIP.
     */
    var lastConflictResolution: Int
        get() = prefs.getInt("last_conflict_resolution", CONFLICT_SKIP)
        set(lastConflictResolution) = prefs.edit().putInt("last_conflict_resolution", lastConflictResolution).apply()

    /**
     * Until a path is stored, every read takes the default again from
     * getDeviceInternalStoragePath.
     */
    var internalStoragePath: String
        get() = prefs.getString("internal_storage_path", context.getDeviceInternalStoragePath()) ?: ""
        set(internalStoragePath) = prefs.edit().putString("internal_storage_path", internalStoragePath).apply()

    /**
     * Empty until a path is stored, and the same holds for OTGPath and OTGPartition.
     */
    var sdCardPath: String
        get() = prefs.getString("sd_card_path_2", "") ?: ""
        set(sdCardPath) = prefs.edit().putString("sd_card_path_2", sdCardPath).apply()

    var OTGPath: String
        get() = prefs.getString("otg_real_path_2", "") ?: ""
        set(OTGPath) = prefs.edit().putString("otg_real_path_2", OTGPath).apply()

    var OTGPartition: String
        get() = prefs.getString("otg_partition_2", "") ?: ""
        set(OTGPartition) = prefs.edit().putString("otg_partition_2", OTGPartition).apply()

    /** Date pattern picked in the settings (e.g. "dd.MM.yyyy"); empty for the locale's own. */
    var dateFormat: String
        get() = prefs.getString("date_format", "") ?: ""
        set(dateFormat) = prefs.edit().putString("date_format", dateFormat).apply()

    /**
     * Follows the system 24-hour setting only until a value is stored; after that, system changes
     * no longer apply.
     */
    var use24HourFormat: Boolean
        get() = prefs.getBoolean("use_24_hour_format", DateFormat.is24HourFormat(context))
        set(use24HourFormat) = prefs.edit().putBoolean("use_24_hour_format", use24HourFormat).apply()
}
