/*
 * Room's implementation of MessagesDatabase: it supplies the open helper that creates, drops and
 * validates the thirteen tables of the file, the invalidation tracker that watches them, the bulk
 * clear and the DAO accessors. Room calls createOpenHelper and createInvalidationTracker while the
 * database object is set up, and RoomOpenHelper then runs the delegate's callbacks in a fixed
 * order for a new file, an upgrade or a plain open. The same thirteen table names appear in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added to one has to be added to all five. Each DAO is created lazily, once per
 * database instance.
 */
package com.android.messenger.color.core.database.messages;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.android.messenger.color.core.database.messages.dao.AttachmentsDao;
import com.android.messenger.color.core.database.messages.dao.AttachmentsDao_Impl;
import com.android.messenger.color.core.database.messages.dao.BubbleDao;
import com.android.messenger.color.core.database.messages.dao.BubbleDao_Impl;
import com.android.messenger.color.core.database.messages.dao.CategoryDao;
import com.android.messenger.color.core.database.messages.dao.CategoryDao_Impl;
import com.android.messenger.color.core.database.messages.dao.ConversationsDao;
import com.android.messenger.color.core.database.messages.dao.ConversationsDao_Impl;
import com.android.messenger.color.core.database.messages.dao.FontDao;
import com.android.messenger.color.core.database.messages.dao.FontDao_Impl;
import com.android.messenger.color.core.database.messages.dao.MessageAttachmentsDao;
import com.android.messenger.color.core.database.messages.dao.MessageAttachmentsDao_Impl;
import com.android.messenger.color.core.database.messages.dao.MessagesDao;
import com.android.messenger.color.core.database.messages.dao.MessagesDao_Impl;
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao;
import com.android.messenger.color.core.database.messages.dao.SpamMessageDao_Impl;
import com.android.messenger.color.core.database.messages.dao.StickerDao;
import com.android.messenger.color.core.database.messages.dao.StickerDao_Impl;
import com.android.messenger.color.core.database.messages.dao.StickerItemDao;
import com.android.messenger.color.core.database.messages.dao.StickerItemDao_Impl;
import com.android.messenger.color.core.database.messages.dao.ThemeDao;
import com.android.messenger.color.core.database.messages.dao.ThemeDao_Impl;
import com.android.messenger.color.core.database.messages.dao.WallpaperDao;
import com.android.messenger.color.core.database.messages.dao.WallpaperDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written counterpart of the class Room's annotation processor generates for
 * MessagesDatabase (no processor runs in this build); Room.databaseBuilder finds it by name. It
 * creates the version-7 schema of conversations.db, the same tables the migrations in
 * MessagesDatabase arrive at, validates that schema after a migration, and hands out one DAO
 * instance per accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDatabase_Impl extends MessagesDatabase {
  // Each DAO is cached in a volatile field: the accessors read it without the lock first, and
  // volatile makes that read see a DAO fully built by whichever thread created it under the lock.
  private volatile AttachmentsDao _attachmentsDao;

  private volatile BubbleDao _bubbleDao;

  private volatile CategoryDao _categoryDao;

  private volatile ConversationsDao _conversationsDao;

  private volatile FontDao _fontDao;

  private volatile MessageAttachmentsDao _messageAttachmentsDao;

  private volatile MessagesDao _messagesDao;

  private volatile SpamMessageDao _spamMessageDao;

  private volatile StickerDao _stickerDao;

  private volatile StickerItemDao _stickerItemDao;

  private volatile ThemeDao _themeDao;

  private volatile WallpaperDao _wallpaperDao;

  // Called by Room once while the database object is set up; the helper returned here is what
  // getOpenHelper() gives back, and moveMessageToRecycleBin and restoreMessageFromRecycleBin write
  // through its writable database directly, outside any DAO.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares DATABASE_VERSION with the version stored in the file: a new file
    // gets createAllTables and onCreate, an older one gets onPreMigrate, the migrations,
    // onValidateSchema and onPostMigrate, and every open ends with the identity check and onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(MessagesDatabaseKt.DATABASE_VERSION) {
      // Runs for a new file, and again after dropAllTables on a destructive fallback. A change to
      // any statement here needs the matching change in onValidateSchema and a migration for
      // existing files, because onValidateSchema checks migrated files against its own column
      // lists, not against these statements.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row. is_reward and unlock
        // carry DEFAULT 0, which SQLite requires when a NOT NULL column is added with ALTER TABLE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`theme_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_thumb` TEXT, `image_thumb_v2` TEXT, `wallpaper_id` INTEGER, `category_id` INTEGER, `bubble_id` INTEGER, `color` TEXT, `entity_type` TEXT NOT NULL, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL DEFAULT 0, `unlock` INTEGER NOT NULL DEFAULT 0, `text_conversation_color` TEXT, `text_content_color` TEXT, `background_id` INTEGER, `rate` REAL, `description` TEXT)");
        // Besides the key, entity_type is the only NOT NULL text column, and the is_new,
        // downloaded and active flags are NOT NULL integers without defaults, so every insert has
        // to give them values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bubbles` (`bubble_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `bubble_thumb` TEXT, `bubble_me` TEXT, `bubble_you` TEXT, `padding_me` TEXT, `padding_you` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL DEFAULT 0, `unlock` INTEGER NOT NULL DEFAULT 0)");
        // No foreign key ties themes.wallpaper_id or themes.bubble_id to the wallpapers and
        // bubbles tables, so SQLite enforces nothing between these rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpapers` (`wallpaper_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_url` TEXT, `image_thumb` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL DEFAULT 0, `unlock` INTEGER NOT NULL DEFAULT 0)");
        // cate_id has no AUTOINCREMENT, so the writer supplies the id, and two rows can never
        // share one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`cate_id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `image_url` TEXT, `image_thumb` TEXT, `weight` INTEGER, `version` INTEGER, `type` TEXT, `is_active` INTEGER NOT NULL DEFAULT 0, `updated_at` INTEGER, PRIMARY KEY(`cate_id`))");
        // index is an SQL keyword and works as a column name only when quoted, so any raw query
        // naming it needs the backquotes too. Unlike themes, bubbles and wallpapers, is_reward and
        // unlock have no DEFAULT, so an insert must supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stickers` (`sticker_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sticker_thumb` TEXT, `sticker_url` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `index` INTEGER, `active` INTEGER NOT NULL, `last_active_time` INTEGER)");
        // Unlike the other content tables, entity_type may be NULL here and there are no is_new,
        // active or reward columns; an item points at its sticker only through the sticker_id
        // value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_items` (`item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `image_thumb` TEXT, `image_url` TEXT, `type` TEXT, `entity_type` TEXT, `sticker_id` INTEGER, `weight` INTEGER, `version` INTEGER, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER)");
        // downloading is a NOT NULL flag that only fonts have; as in stickers, is_reward and
        // unlock have no DEFAULT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `fonts` (`font_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `font_thumb` TEXT, `font_url` TEXT, `type` TEXT, `entity_type` TEXT NOT NULL, `category_id` INTEGER, `price` INTEGER, `weight` INTEGER, `version` INTEGER, `is_new` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `updated_at` INTEGER, `is_reward` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `downloading` INTEGER NOT NULL)");
        // thread_id is the whole primary key, so a thread has at most one row here, and
        // last_active_time may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `spam_message` (`thread_id` INTEGER NOT NULL, `last_active_time` INTEGER, PRIMARY KEY(`thread_id`))");
        // thread_id is the primary key, so the table holds at most one conversation per thread,
        // the row getConversationWithThreadId reads back. The last three columns carry DEFAULT 0,
        // which lets ALTER TABLE add them to a table that already has rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`thread_id` INTEGER NOT NULL, `snippet` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `title` TEXT NOT NULL, `photo_uri` TEXT NOT NULL, `is_group_conversation` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `is_scheduled` INTEGER NOT NULL, `uses_custom_title` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `has_attachment` INTEGER NOT NULL DEFAULT 0, `error` INTEGER NOT NULL DEFAULT 0, `conversation_type` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`thread_id`))");
        // id alone is the key. participants is NOT NULL text matching the non-null contact-list
        // converter in MessageConverters, while attachment is the one nullable column, matching
        // the converter that stores a null MessageAttachment as NULL. getMessages fills date in
        // seconds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `participants` TEXT NOT NULL, `date` INTEGER NOT NULL, `read` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `is_mms` INTEGER NOT NULL, `attachment` TEXT, `sender_phone_number` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_photo_uri` TEXT NOT NULL, `subscription_id` INTEGER NOT NULL, `is_scheduled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only table whose key column allows NULL; inserting NULL as id lets SQLite assign the
        // next one. messageId refers to a message by value only.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `messageId` INTEGER NOT NULL, `uri` TEXT NOT NULL, `mimetype` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `filename` TEXT NOT NULL)");
        // attachments holds the ArrayList<Attachment> of a MessageAttachment as JSON through
        // attachmentListToJson, so all file parts of one MMS live in this single text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_attachments` (`id` INTEGER NOT NULL, `text` TEXT NOT NULL, `attachments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key on id is what lets moveMessageToRecycleBin's INSERT OR REPLACE refresh
        // deleted_ts instead of adding a second row, and restoreMessageFromRecycleBin deletes by
        // that same key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recycle_bin_messages` (`id` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own table for the schema identity; it is absent from the drop, clear and tracker
        // lists, so clearAllTables leaves its row in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps one identity row. The hash written here must equal the two strings
        // passed to RoomOpenHelper below: on every open RoomOpenHelper reads it back and throws an
        // IllegalStateException when it matches neither.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f52ab085bfa5fcd76aa9ded3d2ee2cf')");
      }

      // RoomOpenHelper calls this only on a destructive fallback and follows it with
      // createAllTables, so every table created there must be dropped here; a table left out would
      // keep its old columns, since CREATE TABLE IF NOT EXISTS would not change it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `themes`");
        db.execSQL("DROP TABLE IF EXISTS `bubbles`");
        db.execSQL("DROP TABLE IF EXISTS `wallpapers`");
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `stickers`");
        db.execSQL("DROP TABLE IF EXISTS `sticker_items`");
        db.execSQL("DROP TABLE IF EXISTS `fonts`");
        db.execSQL("DROP TABLE IF EXISTS `spam_message`");
        db.execSQL("DROP TABLE IF EXISTS `conversations`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `attachments`");
        db.execSQL("DROP TABLE IF EXISTS `message_attachments`");
        db.execSQL("DROP TABLE IF EXISTS `recycle_bin_messages`");
        // Callbacks added on the builder learn of the drop only after every table is gone; when
        // there are none the list is null and the loop is skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a new file, right after createAllTables, so callbacks see empty tables of
      // the current schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after the identity check. mDatabase is set first so that queries from
      // callbacks reach this connection, and the invalidation tracker is bound to it before the
      // callbacks run; observers such as LimitOffsetPagingSource depend on that tracker to be told
      // of writes.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, Room's FTS content-sync triggers are dropped; no table created here
      // is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after migrations, since the schema has no FTS tables and no views.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Runs after a migration: every table must have the columns, types, nullability and primary
       * keys the DAOs expect. Default values are not compared, so a column added by ALTER TABLE
       * with DEFAULT 0 matches the same column created fresh.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected themes columns, keyed by name so the order of the puts does not matter; the map
        // is sized for its 24 columns. Each Column gives the name, the declared type, the NOT NULL
        // flag, the position in the primary key (0 for none), an expected default and where the
        // definition came from.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(24);
        // theme_id is the first and only key column and is NOT NULL, as its CREATE statement
        // declares it.
        _columnsThemes.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_thumb_v2", new TableInfo.Column("image_thumb_v2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("wallpaper_id", new TableInfo.Column("wallpaper_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("bubble_id", new TableInfo.Column("bubble_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entity_type is expected NOT NULL, so the check fails if a migration leaves it nullable.
        _columnsThemes.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_reward", new TableInfo.Column("is_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("text_conversation_color", new TableInfo.Column("text_conversation_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("text_content_color", new TableInfo.Column("text_content_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background_id", new TableInfo.Column("background_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rate is REAL, the only floating column in the schema; TableInfo compares type affinity
        // rather than the exact type text, so a column declared FLOAT by a migration would still
        // match.
        _columnsThemes.put("rate", new TableInfo.Column("rate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for themes, and every table below has empty
        // sets too; adding either to a CREATE statement means adding it to the matching set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(db, "themes");
        // TableInfo equality compares the table name, every column and the foreign keys, so one
        // difference in any of them fails the check.
        if (!_infoThemes.equals(_existingThemes)) {
          // The first mismatching table ends validation and the tables after it are not checked;
          // RoomOpenHelper turns this message into an IllegalStateException, so the database does
          // not open with a schema the DAOs cannot read.
          return new RoomOpenHelper.ValidationResult(false, "themes(com.android.messenger.color.core.database.messages.entities.ThemeEntity).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // Bubbles: 19 columns, with bubble_id as the single key column and the same NOT NULL
        // pattern as its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBubbles = new HashMap<String, TableInfo.Column>(19);
        _columnsBubbles.put("bubble_id", new TableInfo.Column("bubble_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("bubble_thumb", new TableInfo.Column("bubble_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("bubble_me", new TableInfo.Column("bubble_me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("bubble_you", new TableInfo.Column("bubble_you", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("padding_me", new TableInfo.Column("padding_me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("padding_you", new TableInfo.Column("padding_you", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("is_reward", new TableInfo.Column("is_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbles.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBubbles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBubbles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBubbles = new TableInfo("bubbles", _columnsBubbles, _foreignKeysBubbles, _indicesBubbles);
        final TableInfo _existingBubbles = TableInfo.read(db, "bubbles");
        // From here on each table repeats the same read, compare and early return.
        if (!_infoBubbles.equals(_existingBubbles)) {
          return new RoomOpenHelper.ValidationResult(false, "bubbles(com.android.messenger.color.core.database.messages.entities.BubbleEntity).\n"
                  + " Expected:\n" + _infoBubbles + "\n"
                  + " Found:\n" + _existingBubbles);
        }
        // Wallpapers: 17 columns; image_url and image_thumb are nullable text, so a row may lack
        // either.
        final HashMap<String, TableInfo.Column> _columnsWallpapers = new HashMap<String, TableInfo.Column>(17);
        _columnsWallpapers.put("wallpaper_id", new TableInfo.Column("wallpaper_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("is_reward", new TableInfo.Column("is_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpapers.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpapers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpapers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpapers = new TableInfo("wallpapers", _columnsWallpapers, _foreignKeysWallpapers, _indicesWallpapers);
        final TableInfo _existingWallpapers = TableInfo.read(db, "wallpapers");
        if (!_infoWallpapers.equals(_existingWallpapers)) {
          return new RoomOpenHelper.ValidationResult(false, "wallpapers(com.android.messenger.color.core.database.messages.entities.WallpaperEntity).\n"
                  + " Expected:\n" + _infoWallpapers + "\n"
                  + " Found:\n" + _existingWallpapers);
        }
        // Categories: 10 columns. cate_id has key position 1 whether the key is written inline or,
        // as in createAllTables, in a separate PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(10);
        _columnsCategories.put("cate_id", new TableInfo.Column("cate_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_active is the only NOT NULL column of categories besides the key.
        _columnsCategories.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.android.messenger.color.core.database.messages.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Stickers: 18 columns, among them the keyword column index.
        final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(18);
        _columnsStickers.put("sticker_id", new TableInfo.Column("sticker_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("sticker_thumb", new TableInfo.Column("sticker_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("sticker_url", new TableInfo.Column("sticker_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("is_reward", new TableInfo.Column("is_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("index", new TableInfo.Column("index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickers.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickers = new TableInfo("stickers", _columnsStickers, _foreignKeysStickers, _indicesStickers);
        final TableInfo _existingStickers = TableInfo.read(db, "stickers");
        if (!_infoStickers.equals(_existingStickers)) {
          return new RoomOpenHelper.ValidationResult(false, "stickers(com.android.messenger.color.core.database.messages.entities.StickerEntity).\n"
                  + " Expected:\n" + _infoStickers + "\n"
                  + " Found:\n" + _existingStickers);
        }
        // Sticker items: 11 columns, with item_id as the key.
        final HashMap<String, TableInfo.Column> _columnsStickerItems = new HashMap<String, TableInfo.Column>(11);
        _columnsStickerItems.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("image_thumb", new TableInfo.Column("image_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // entity_type is nullable here, unlike in every other content table, as its CREATE
        // statement declares it.
        _columnsStickerItems.put("entity_type", new TableInfo.Column("entity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("sticker_id", new TableInfo.Column("sticker_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerItems.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerItems = new TableInfo("sticker_items", _columnsStickerItems, _foreignKeysStickerItems, _indicesStickerItems);
        final TableInfo _existingStickerItems = TableInfo.read(db, "sticker_items");
        if (!_infoStickerItems.equals(_existingStickerItems)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_items(com.android.messenger.color.core.database.messages.entities.StickerItemEntity).\n"
                  + " Expected:\n" + _infoStickerItems + "\n"
                  + " Found:\n" + _existingStickerItems);
        }
        // Fonts: 18 columns, one more than stickers without index, for the downloading flag.
        final HashMap<String, TableInfo.Column> _columnsFonts = new HashMap<String, TableInfo.Column>(18);
        _columnsFonts.put("font_id", new TableInfo.Column("font_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("font_thumb", new TableInfo.Column("font_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("font_url", new TableInfo.Column("font_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("entity_type", new TableInfo.Column("entity_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("is_reward", new TableInfo.Column("is_reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFonts.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // downloading is expected NOT NULL, so a migration adding it must give it a non-null
        // default.
        _columnsFonts.put("downloading", new TableInfo.Column("downloading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFonts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFonts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFonts = new TableInfo("fonts", _columnsFonts, _foreignKeysFonts, _indicesFonts);
        final TableInfo _existingFonts = TableInfo.read(db, "fonts");
        if (!_infoFonts.equals(_existingFonts)) {
          return new RoomOpenHelper.ValidationResult(false, "fonts(com.android.messenger.color.core.database.messages.entities.FontEntity).\n"
                  + " Expected:\n" + _infoFonts + "\n"
                  + " Found:\n" + _existingFonts);
        }
        // spam_message: 2 columns, with thread_id as the whole key.
        final HashMap<String, TableInfo.Column> _columnsSpamMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsSpamMessage.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpamMessage.put("last_active_time", new TableInfo.Column("last_active_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpamMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpamMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpamMessage = new TableInfo("spam_message", _columnsSpamMessage, _foreignKeysSpamMessage, _indicesSpamMessage);
        final TableInfo _existingSpamMessage = TableInfo.read(db, "spam_message");
        if (!_infoSpamMessage.equals(_existingSpamMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "spam_message(com.android.messenger.color.core.database.messages.entities.SpamMessageEntity).\n"
                  + " Expected:\n" + _infoSpamMessage + "\n"
                  + " Found:\n" + _existingSpamMessage);
        }
        // Conversations: 14 columns, each one NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsConversations = new HashMap<String, TableInfo.Column>(14);
        _columnsConversations.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("snippet", new TableInfo.Column("snippet", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("photo_uri", new TableInfo.Column("photo_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("is_group_conversation", new TableInfo.Column("is_group_conversation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("uses_custom_title", new TableInfo.Column("uses_custom_title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // has_attachment, error and conversation_type are NOT NULL like the rest; their DEFAULT 0
        // in the CREATE statement is what lets rows written without them pass this NOT NULL rule.
        _columnsConversations.put("has_attachment", new TableInfo.Column("has_attachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("error", new TableInfo.Column("error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversations.put("conversation_type", new TableInfo.Column("conversation_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversations = new TableInfo("conversations", _columnsConversations, _foreignKeysConversations, _indicesConversations);
        final TableInfo _existingConversations = TableInfo.read(db, "conversations");
        if (!_infoConversations.equals(_existingConversations)) {
          return new RoomOpenHelper.ValidationResult(false, "conversations(com.android.messenger.color.core.database.messages.entities.Conversation).\n"
                  + " Expected:\n" + _infoConversations + "\n"
                  + " Found:\n" + _existingConversations);
        }
        // Messages: 15 columns, with id as the single key column.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(15);
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // participants must be NOT NULL, so a message is always stored with some contact-list
        // text, even when that list is empty.
        _columnsMessages.put("participants", new TableInfo.Column("participants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_mms", new TableInfo.Column("is_mms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // attachment is the only nullable column of messages, which is how an SMS with no
        // MessageAttachment is stored.
        _columnsMessages.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender_phone_number", new TableInfo.Column("sender_phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sender_photo_uri", new TableInfo.Column("sender_photo_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("is_scheduled", new TableInfo.Column("is_scheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages(com.android.messenger.color.core.database.messages.entities.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Attachments: 7 columns.
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(7);
        // id is expected nullable with key position 1, matching the CREATE statement that leaves
        // out NOT NULL; adding NOT NULL on only one side fails validation.
        _columnsAttachments.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("mimetype", new TableInfo.Column("mimetype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.android.messenger.color.core.database.messages.entities.Attachment).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        // message_attachments: 3 columns, every one NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsMessageAttachments = new HashMap<String, TableInfo.Column>(3);
        _columnsMessageAttachments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageAttachments.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageAttachments.put("attachments", new TableInfo.Column("attachments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageAttachments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageAttachments = new TableInfo("message_attachments", _columnsMessageAttachments, _foreignKeysMessageAttachments, _indicesMessageAttachments);
        final TableInfo _existingMessageAttachments = TableInfo.read(db, "message_attachments");
        if (!_infoMessageAttachments.equals(_existingMessageAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "message_attachments(com.android.messenger.color.core.database.messages.entities.MessageAttachment).\n"
                  + " Expected:\n" + _infoMessageAttachments + "\n"
                  + " Found:\n" + _existingMessageAttachments);
        }
        // recycle_bin_messages: 2 columns.
        final HashMap<String, TableInfo.Column> _columnsRecycleBinMessages = new HashMap<String, TableInfo.Column>(2);
        _columnsRecycleBinMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // deleted_ts is NOT NULL; moveMessageToRecycleBin always supplies the current time in
        // milliseconds.
        _columnsRecycleBinMessages.put("deleted_ts", new TableInfo.Column("deleted_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecycleBinMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecycleBinMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecycleBinMessages = new TableInfo("recycle_bin_messages", _columnsRecycleBinMessages, _foreignKeysRecycleBinMessages, _indicesRecycleBinMessages);
        final TableInfo _existingRecycleBinMessages = TableInfo.read(db, "recycle_bin_messages");
        if (!_infoRecycleBinMessages.equals(_existingRecycleBinMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "recycle_bin_messages(com.android.messenger.color.core.database.messages.entities.RecycleBinMessage).\n"
                  + " Expected:\n" + _infoRecycleBinMessages + "\n"
                  + " Found:\n" + _existingRecycleBinMessages);
        }
        // Reached only when all thirteen tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f52ab085bfa5fcd76aa9ded3d2ee2cf", "5f52ab085bfa5fcd76aa9ded3d2ee2cf");
    // The file name comes from the builder configuration, and the callback is the RoomOpenHelper
    // above, through which SQLite's create, upgrade and open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory is the one set on the builder, the framework SQLite helper unless another was
    // given; creating the helper configures it without opening the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the tables that observers can subscribe to; an observer asking for a table missing here
  // is rejected with an IllegalArgumentException, so LimitOffsetPagingSource can watch only these
  // thirteen names.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table shadows another.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "themes", "bubbles", "wallpapers", "categories", "stickers", "sticker_items", "fonts", "spam_message", "conversations", "messages", "attachments", "message_attachments", "recycle_bin_messages");
  }

  // Empties all thirteen tables in one transaction; the phone's SMS and MMS providers are not
  // touched.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, endTransaction runs without the success mark and every table keeps
      // its rows.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `bubbles`");
      _db.execSQL("DELETE FROM `wallpapers`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `stickers`");
      _db.execSQL("DELETE FROM `sticker_items`");
      _db.execSQL("DELETE FROM `fonts`");
      _db.execSQL("DELETE FROM `spam_message`");
      _db.execSQL("DELETE FROM `conversations`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `message_attachments`");
      _db.execSQL("DELETE FROM `recycle_bin_messages`");
      super.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back when the success mark is missing, before the checkpoint and VACUUM
      // run.
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log back into the main file before VACUUM
      // compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's own transaction
      // is still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, per DAO, the converter classes its implementation reports as required; Room checks them
  // against the type converters given to the builder while the database is set up.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AttachmentsDao.class, AttachmentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BubbleDao.class, BubbleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageAttachmentsDao.class, MessageAttachmentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpamMessageDao.class, SpamMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerItemDao.class, StickerItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemeDao.class, ThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperDao.class, WallpaperDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations, so every version step has to come from Migration objects added on the
  // builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy and once per database: the unlocked check is the fast path, and the second check under
  // the lock stops two threads that both saw null from building two DAOs.
  @Override
  public AttachmentsDao AttachmentsDao() {
    if (_attachmentsDao != null) {
      return _attachmentsDao;
    } else {
      synchronized(this) {
        if(_attachmentsDao == null) {
          _attachmentsDao = new AttachmentsDao_Impl(this);
        }
        return _attachmentsDao;
      }
    }
  }

  // Each DAO is built with this database object and runs its queries through it.
  @Override
  public BubbleDao BubbleDao() {
    if (_bubbleDao != null) {
      return _bubbleDao;
    } else {
      synchronized(this) {
        if(_bubbleDao == null) {
          _bubbleDao = new BubbleDao_Impl(this);
        }
        return _bubbleDao;
      }
    }
  }

  @Override
  public CategoryDao CategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // The instance clearExpiredScheduledMessages uses to read and delete scheduled-only
  // conversations.
  @Override
  public ConversationsDao ConversationsDao() {
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      synchronized(this) {
        if(_conversationsDao == null) {
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  @Override
  public FontDao FontDao() {
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }

  // The synchronized blocks all lock on the database object itself, so the accessors share one
  // lock and never build two DAOs at once.
  @Override
  public MessageAttachmentsDao MessageAttachmentsDao() {
    if (_messageAttachmentsDao != null) {
      return _messageAttachmentsDao;
    } else {
      synchronized(this) {
        if(_messageAttachmentsDao == null) {
          _messageAttachmentsDao = new MessageAttachmentsDao_Impl(this);
        }
        return _messageAttachmentsDao;
      }
    }
  }

  // getMessagesDao and the messagesDB property call this on every access; on the same database
  // instance, each call after the first returns this one DAO.
  @Override
  public MessagesDao MessagesDao() {
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public SpamMessageDao SpamMessageDao() {
    if (_spamMessageDao != null) {
      return _spamMessageDao;
    } else {
      synchronized(this) {
        if(_spamMessageDao == null) {
          _spamMessageDao = new SpamMessageDao_Impl(this);
        }
        return _spamMessageDao;
      }
    }
  }

  @Override
  public StickerDao StickerDao() {
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }

  @Override
  public StickerItemDao StickerItemDao() {
    if (_stickerItemDao != null) {
      return _stickerItemDao;
    } else {
      synchronized(this) {
        if(_stickerItemDao == null) {
          _stickerItemDao = new StickerItemDao_Impl(this);
        }
        return _stickerItemDao;
      }
    }
  }

  @Override
  public ThemeDao ThemeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao_Impl(this);
        }
        return _themeDao;
      }
    }
  }

  // A DAO added to the database needs its own volatile field, an accessor of this form and an
  // entry in getRequiredTypeConverters.
  @Override
  public WallpaperDao WallpaperDao() {
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDao_Impl(this);
        }
        return _wallpaperDao;
      }
    }
  }
}
