/*
 * Persists app state in SharedPreferences. The user entity and version data are saved as Gson JSON
 * strings, and sync timestamps are saved as longs keyed per type. Every write goes through set,
 * which picks the typed Editor put for the value's runtime type and applies it through the private
 * edit helper. get reads a value of the requested type and falls back to fixed defaults.
 */
package com.android.messenger.color.core.datastore

import android.content.SharedPreferences
import com.android.messenger.color.core.models.user.UserEntity
import com.android.messenger.color.core.network.responses.VersionDataResponse
import com.google.gson.Gson

/**
 * apply() updates memory at once and writes to disk in the background, so no success result is
 * reported.
 */
private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
    val editor = this.edit()
    operation(editor)
    editor.apply()
}

fun SharedPreferences.saveUserEntity(userEntity: UserEntity) {
    set(this, "key.user.info", Gson().toJson(userEntity))
}

/**
 * Unlike getVersionData there is no catch, so malformed stored JSON makes Gson throw to the
 * caller.
 */
fun SharedPreferences.getUserEntity(): UserEntity {
    return Gson().fromJson(
        getString("key.user.info", ""),
        UserEntity::class.java
    )
}

/**
 * The type is appended to the key, so each type keeps its own timestamp.
 */
fun SharedPreferences.updateSyncTime(type: String, timeMillis: Long) {
    set(this, "last.sync.data.v2_$type", timeMillis)
}

fun SharedPreferences.getLastSyncTime(type: String): Long {
    // A type that was never saved reads as 0.
    return getLong("last.sync.data.v2_$type", 0)
}

fun SharedPreferences.saveVersionData(versionDataResponse: VersionDataResponse) {
    set(this, "version.data", Gson().toJson(versionDataResponse))
}

fun SharedPreferences.getVersionData(): VersionDataResponse? {
    val json = getString("version.data", "")
    // Any parse failure is swallowed and reported as null.
    return try {
        Gson().fromJson(
            json,
            VersionDataResponse::class.java
        )
    } catch (e: Exception) {
        null
    }
}

/**
 * Returns null without writing when preferences is null; types other than String, Int, Boolean,
 * Float and Long throw. For example, set(prefs, "k", 3L) reaches putLong.
 */
fun set(preferences: SharedPreferences?, key: String, value: Any?): Unit? {
    return when (value) {
        // A null value matches this branch and is stored through putString(key, null).
        null, is String -> preferences?.edit {
            it.putString(key, value as String?)
        }
        is Int -> preferences?.edit {
            it.putInt(key, (value as Int?)!!)
        }

        is Boolean -> preferences?.edit {
            it.putBoolean(key, (value as Boolean?)!!)
        }

        is Float -> preferences?.edit {
            it.putFloat(key, (value as Float?)!!)
        }

        is Long -> preferences?.edit {
            it.putLong(key, (value as Long?)!!)
        }
        else -> {
            throw Exception()
        }
    }
}

/** The same as [set] with these preferences, in the call form `prefs.set(key, value)`. */
@JvmName("setValue")
fun SharedPreferences?.set(key: String, value: Any?): Unit? = set(this, key, value)

/**
 * Reified T lets the stored type be chosen at runtime. A missing or wrong-typed default falls back
 * to 1 for Int, false, -1f or -1, so get<Long>(prefs, "x") on an absent key returns -1.
 */
inline fun <reified T : Any> get(preferences: SharedPreferences, key: String, defaultValue: T? = null): T {
    return when (T::class) {
        String::class -> preferences.getString(key, defaultValue as String?) as T
        Int::class -> preferences.getInt(key, (defaultValue as? Int) ?: 1) as T
        Boolean::class -> preferences.getBoolean(key, (defaultValue as? Boolean) ?: false) as T
        Float::class -> preferences.getFloat(key, (defaultValue as? Float) ?: -1f) as T
        Long::class -> preferences.getLong(key, (defaultValue as? Long) ?: -1) as T
        else -> throw Exception()
    }
}
