package com.android.messenger.color.core.database.messages.entities

/**
 * How ThemeRepository.downloadTheme stores a theme once its parts are on disk: IS_DOWNLOAD marks
 * the existing row downloaded, IS_SAVE writes the theme (a new or custom one) as a row.
 */
enum class TypeQuery {
    IS_DOWNLOAD,
    IS_SAVE,
}
