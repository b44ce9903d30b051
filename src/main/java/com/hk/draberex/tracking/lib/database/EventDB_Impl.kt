/*
 * Implements the Room database for one table, tracking_events. It builds an SQLite open helper
 * driven by EventDbOpenDelegate, registers that table with the invalidation tracker, and creates a
 * single DAO on first request. It declares no auto-migrations and reports the DAO's type
 * converters. attachDatabase receives the opened database.
 */
package com.hk.draberex.tracking.lib.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import delegate.EventDbOpenDelegate
import java.util.Arrays

class EventDB_Impl : EventDB() {
    @Volatile
    var volatileTrackingEventDao: TrackingEventDao_Impl? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings are the identity and legacy schema hashes that RoomOpenHelper compares
        // with the hash stored in the database when it opens.
        val _openCallback =
            RoomOpenHelper(
                config,
                EventDbOpenDelegate(this),
                "99f5323f040a6a2fb92b592403c44f8e",
                "34e16077ebed2f216dfb16a412251b22",
            )
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build()
        // The helper comes from the factory in the configuration, so any factory supplied to the
        // Room builder is used.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty because there are no shadow tables and no views, so only
        // tracking_events is observed.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "tracking_events",
        )
    }

    public override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The delete runs in a transaction, so it either completes fully or leaves the table
            // unchanged.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `tracking_events`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs even if the delete failed. It checkpoints the write-ahead log into the main
            // file, then runs VACUUM only when no outer transaction is still open, because VACUUM
            // cannot run inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /** The opened database, as Room's generated open delegate hands it on. */
    fun attachDatabase(db: SupportSQLiteDatabase) {
        // The handle is stored before the invalidation tracker is set up on the same connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    override fun trackingEventDao(): TrackingEventDao {
        // Uses double-checked creation. The @Volatile field makes a published DAO visible to other
        // threads, and the second null check inside the lock stops two threads from creating two
        // instances.
        if (volatileTrackingEventDao != null) {
            return volatileTrackingEventDao!!
        } else {
            synchronized(this) {
                if (volatileTrackingEventDao == null) {
                    volatileTrackingEventDao = TrackingEventDao_Impl(this)
                }
                return volatileTrackingEventDao!!
            }
        }
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No automatic migrations, so schema changes depend on whatever migrations are supplied to
        // the builder.
        val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        // Reports the converter classes the DAO needs, so Room can match them to the converters
        // supplied to the builder.
        _typeConvertersMap.put(
            TrackingEventDao::class.java,
            TrackingEventDao_Impl.getRequiredConverters(),
        )
        return _typeConvertersMap
    }
}
