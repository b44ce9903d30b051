/*
 * Provides one shared Room database, stored in the file conversations.db, that holds
 * conversations, messages, attachments, spam threads and styling content such as themes, bubbles,
 * wallpapers, fonts and stickers. Callers get the instance through getInstance and then reach each
 * table through the matching DAO accessor. The companion keeps the only instance in a volatile
 * field, built once under a lock. Six migration objects carry an existing file step by step from
 * schema 1 to schema 7, and destructive fallback handles any version those steps cannot reach.
 */
package com.android.messenger.color.core.database.messages

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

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

/**
 * Room generates the concrete subclass that supplies every abstract DAO accessor below, so this
 * class is never constructed directly.
 */
abstract class MessagesDatabase : RoomDatabase() {
    abstract fun AttachmentsDao(): AttachmentsDao
    abstract fun BubbleDao(): BubbleDao
    abstract fun CategoryDao(): CategoryDao
    abstract fun ConversationsDao(): ConversationsDao
    abstract fun FontDao(): FontDao
    abstract fun MessageAttachmentsDao(): MessageAttachmentsDao
    abstract fun MessagesDao(): MessagesDao
    abstract fun SpamMessageDao(): SpamMessageDao
    abstract fun StickerDao(): StickerDao
    abstract fun StickerItemDao(): StickerItemDao
    abstract fun ThemeDao(): ThemeDao
    abstract fun WallpaperDao(): WallpaperDao
    companion object {
        /**
         * Volatile so that a thread reading a non-null value outside the lock sees the fully built
         * database; it is written only inside the synchronized block.
         */
        @Volatile
        private var db: MessagesDatabase? = null
        /**
         * SQLite only accepts an added NOT NULL column when it has a non-null default, so DEFAULT
         * 0 fills has_attachment for rows that already exist.
         */
        private fun migrate1To2(): Migration {
            return object : Migration(1, 2) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE conversations ADD COLUMN has_attachment INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        /**
         * Adds the same two flags, is_reward and unlock, to themes, bubbles and wallpapers, each
         * starting at 0 for existing rows.
         */
        private fun migrate2to3(): Migration {
            return object : Migration(2, 3) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE themes ADD COLUMN is_reward INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE bubbles ADD COLUMN is_reward INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE wallpapers ADD COLUMN is_reward INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE themes ADD COLUMN unlock INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE bubbles ADD COLUMN unlock INTEGER NOT NULL DEFAULT 0")
                    db.execSQL("ALTER TABLE wallpapers ADD COLUMN unlock INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        /**
         * The new theme columns are nullable with no default, so existing themes read NULL for
         * them, while conversations.error gets the NOT NULL DEFAULT 0 pattern.
         */
        private fun migrate3to4(): Migration {
            return object : Migration(3, 4) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    db.execSQL("ALTER TABLE themes ADD COLUMN text_conversation_color TEXT")
                    db.execSQL("ALTER TABLE themes ADD COLUMN text_content_color TEXT")
                    db.execSQL("ALTER TABLE themes ADD COLUMN background_id INTEGER")
                    db.execSQL("ALTER TABLE themes ADD COLUMN rate REAL")
                    db.execSQL("ALTER TABLE themes ADD COLUMN description TEXT")
                    db.execSQL("ALTER TABLE themes ADD COLUMN image_thumb_v2 TEXT")
                    db.execSQL("ALTER TABLE conversations ADD COLUMN error INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        private fun migrate4to5(): Migration {
            return object : Migration(4, 5) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // IF NOT EXISTS lets this step run without error even if spam_message is
                    // already present; each thread_id can appear only once.
                    db.execSQL(
                        "CREATE TABLE IF NOT EXISTS spam_message (" +
                                "thread_id INTEGER PRIMARY KEY NOT NULL, " +
                                "last_active_time INTEGER)"
                    )
                }
            }
        }

        private fun migrate5to6(): Migration {
            return object : Migration(5, 6) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // Every existing conversation gets conversation_type 0.
                    db.execSQL("ALTER TABLE conversations ADD COLUMN conversation_type INTEGER NOT NULL DEFAULT 0")
                }
            }
        }

        private fun migrate6to7(): Migration {
            return object : Migration(6, 7) {
                override fun migrate(db: SupportSQLiteDatabase) {
                    // These statements must match the entity definitions column for column,
                    // nullability included, or Room's schema check after migration fails; `index`
                    // is backquoted because it is an SQL keyword.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`sticker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sticker_thumb` TEXT, `sticker_url` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `index` INTEGER, `active` INTEGER NOT NULL, `last_active_time` INTEGER)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_items` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_thumb` TEXT, `image_url` TEXT, `type` TEXT, `entity_type` TEXT, `sticker_id` INTEGER, `weight` INTEGER, `version` INTEGER, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER)")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`font_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `font_thumb` TEXT, `font_url` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `downloading` INTEGER NOT NULL)")
                }
            }
        }

        /**
         * Double-checked locking: the outer check skips the lock once the database exists, and the
         * inner check stops a second thread that waited on the lock from building another
         * instance.
         */
        fun getInstance(context: Context): MessagesDatabase {
            if (db == null) {
                synchronized(MessagesDatabase::class) {
                    if (db == null) {
                        // The application context keeps the long-lived instance from holding a
                        // reference to an Activity or other short-lived context.
                        val builder = Room.databaseBuilder(
                            context.applicationContext, MessagesDatabase::class.java,
                            "conversations.db"
                        )
                        // Room chains these steps by version, so a file at version 3 runs 3→4,
                        // 4→5, 5→6 and 6→7 in order. When no chain leads to the required version,
                        // the fallback drops and recreates the tables and loses their data instead
                        // of throwing.
                        builder.addMigrations(
                            migrate1To2(),
                            migrate2to3(),
                            migrate3to4(),
                            migrate4to5(),
                            migrate5to6(),
                            migrate6to7()
                        )
                            .fallbackToDestructiveMigration()
                        // The file is not opened here; Room opens it and runs any migrations on
                        // the first DAO access.
                        db = builder.build()
                    }
                }
            }
            // db is non-null at this point because either the outer check found it set or the
            // locked block just assigned it.
            return db!!
        }
    }
}
