/*
 * Reads Remote Config values by key from the shared Firebase instance, and returns a fallback at
 * once when the key is null or empty. The fallback covers only that case; for a non-empty key, the
 * remote value is returned as it is.
 */
package com.android.messenger.color.core.analytics

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseConfigUtil {
    private const val TAG = "FbConfigUtil"

    fun getBooleanConfigs(key: String?): Boolean {
        key ?: return false
        if (key.isEmpty()) return false

        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    fun getIntConfigs(key: String?, def: Int = 0): Int {
        key ?: return def
        if (key.isEmpty()) return def

        // toInt keeps only the low 32 bits, so a remote value of 4294967297 comes back as 1.
        return FirebaseRemoteConfig.getInstance().getLong(key).toInt()
    }

    fun getLongConfigs(key: String?, def: Long): Long {
        key ?: return def
        if (key.isEmpty()) return def

        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    fun getStringConfigs(key: String?, defaultValue: String): String {
        key ?: return defaultValue
        if (key.isEmpty()) return defaultValue

        return FirebaseRemoteConfig.getInstance().getString(key)
    }

    fun getListToIntConfigs(key: String?): List<Int> {
        key ?: return listOf()
        if (key.isEmpty()) return listOf()

        val stringList = FirebaseRemoteConfig.getInstance().getString(key)

        // Comma-separated values; falls back to an empty list on any parse error
        var listResult = listOf<Int>()
        try {
            // "1, 2,3" gives [1, 2, 3]; one bad item, a trailing comma or an empty string throws,
            // and then the whole list is dropped.
            listResult = stringList.split(",").map {
                it.trim().toInt()
            }
        } catch (e: Exception) {
            Log.e(TAG, "ListToIntConfigs: ${e.message}")
        }

        return listResult
    }

}
