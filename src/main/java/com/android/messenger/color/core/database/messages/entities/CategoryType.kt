package com.android.messenger.color.core.database.messages.entities

/**
 * Kind of catalogue a category belongs to; its name is what CategoryEntity stores in type.
 */
enum class CategoryType {
    THEME,
}
