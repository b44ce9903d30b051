/*
 * Gives Room's open helper the create, drop, open and validate steps for EventDB. createAllTables
 * makes the events table and stores the identity hash in room_master_table. onOpen hands the
 * opened database to the owning EventDB_Impl, and onValidateSchema accepts the schema without
 * checking it.
 */
package delegate

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hk.draberex.tracking.lib.database.EventDB_Impl

/**
 * EventDB's schema (version 1, the table tracking_events), hand-written as Room's processor would
 * make it. A schema change is not migrated: EventDB falls back to a destructive migration.
 */
class EventDbOpenDelegate(private val db: EventDB_Impl) : RoomOpenHelper.Delegate(1) {
    /**
     * eid autoincrements, and only eventTime, experimentId, variant, activeDay and appVersionCode
     * are NOT NULL; every other column accepts null.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `tracking_events` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bundleId` TEXT, `platform` TEXT, `eventTime` INTEGER NOT NULL, `eventName` TEXT, `advertisingId` TEXT, `userId` TEXT, `experimentId` INTEGER NOT NULL, `variant` INTEGER NOT NULL, `screen` TEXT, `screenName` TEXT, `actionScreen` TEXT, `actionType` TEXT, `actionName` TEXT, `activeDay` INTEGER NOT NULL, `adPlace` TEXT, `adType` TEXT, `adEvent` TEXT, `adUnitId` TEXT, `eventParams` TEXT, `note` TEXT, `deviceId` TEXT, `deviceType` TEXT, `deviceBrand` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `osVersion` TEXT, `locale` TEXT, `appVersion` TEXT, `appVersionCode` INTEGER NOT NULL, `hash` TEXT)"
        )
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row id 42 holds the identity hash that Room compares when opening the database; INSERT
        // OR REPLACE lets this run again after a drop without a duplicate key error.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99f5323f040a6a2fb92b592403c44f8e')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Drops only tracking_events; room_master_table is kept, and createAllTables overwrites
        // its single row.
        db.execSQL("DROP TABLE IF EXISTS `tracking_events`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * this.db is the EventDB_Impl passed to the constructor, not the parameter db; the parameter
     * is the connection being handed over.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        this.db.attachDatabase(db)
    }

    /**
     * Returns a valid result with no message and does not inspect the tables, so validation never
     * fails here.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)
}
