/*
 * Hands out the messages database and each data-access object drawn from it. provideAppDatabase
 * gets the database from MessagesDatabase.getInstance, and every other method takes that database
 * as its argument and returns the matching DAO accessor. So the database has to be provided before
 * any DAO can be. The class keeps no state of its own and caches nothing between calls.
 */
package com.android.messenger.color.core.database.di

import android.content.Context

import com.android.messenger.color.core.database.messages.MessagesDatabase
import com.android.messenger.color.core.database.messages.dao.AttachmentsDao
import com.android.messenger.color.core.database.messages.dao.BubbleDao
import com.android.messenger.color.core.database.messages.dao.CategoryDao
import com.android.messenger.color.core.database.messages.dao.ConversationsDao
import com.android.messenger.color.core.database.messages.dao.FontDao
import com.android.messenger.color.core.database.messages.dao.MessageAttachmentsDao
import com.android.messenger.color.core.database.messages.dao.MessagesDao
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao
import com.android.messenger.color.core.database.messages.dao.StickerDao
import com.android.messenger.color.core.database.messages.dao.StickerItemDao
import com.android.messenger.color.core.database.messages.dao.ThemeDao
import com.android.messenger.color.core.database.messages.dao.WallpaperDao

class DatabaseModule {

    /**
     * Whatever instance policy MessagesDatabase.getInstance applies is what callers get here,
     * because this method adds no caching and no configuration of its own.
     */
    fun provideAppDatabase(context: Context): MessagesDatabase = MessagesDatabase.getInstance(context)

    /**
     * Each DAO provider is a single delegation to the database's accessor of the same type, so
     * changing what a DAO does means changing MessagesDatabase, not this module.
     */
    fun provideMessagesDao(appDatabase: MessagesDatabase): MessagesDao = appDatabase.MessagesDao()

    fun provideSpamMessage(appDatabase: MessagesDatabase): SpamMessageDao = appDatabase.SpamMessageDao()

    fun provideConversationsDao(appDatabase: MessagesDatabase): ConversationsDao = appDatabase.ConversationsDao()

    fun provideMessageAttachmentsDao(appDatabase: MessagesDatabase):
            MessageAttachmentsDao = appDatabase.MessageAttachmentsDao()

    fun provideAttachmentsDao(appDatabase: MessagesDatabase): AttachmentsDao = appDatabase.AttachmentsDao()

    fun provideThemeDao(appDatabase: MessagesDatabase): ThemeDao = appDatabase.ThemeDao()

    fun provideFontDao(appDatabase: MessagesDatabase): FontDao = appDatabase.FontDao()

    fun provideWallpaperDao(appDatabase: MessagesDatabase): WallpaperDao = appDatabase.WallpaperDao()

    fun provideBubbleDao(appDatabase: MessagesDatabase): BubbleDao = appDatabase.BubbleDao()

    fun provideStickerDao(appDatabase: MessagesDatabase): StickerDao = appDatabase.StickerDao()

    /**
     * The method name is used as it stands, so any wiring that refers to it must match it exactly.
     */
    fun provideStickerItemDaoo(appDatabase: MessagesDatabase): StickerItemDao = appDatabase.StickerItemDao()

    fun provideCategoryDao(appDatabase: MessagesDatabase): CategoryDao = appDatabase.CategoryDao()
}
