/*
 * Supplies the SQL statements and row bindings for the tracking_events table: one insert adapter
 * that writes all 31 columns of an event, one delete-by-row-id adapter, one shared statement that
 * empties the table, and one Callable that reloads every row. Room compiles each statement from
 * createQuery. The insert and delete adapters then call bind once per entity before the statement
 * runs. The bind indexes must line up exactly with the column list in the SQL. LoadAllCallable
 * keeps a RoomSQLiteQuery alive until the callable itself is finalized.
 */
package adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.hk.draberex.tracking.lib.database.TrackingEventDao_Impl
import com.hk.draberex.tracking.lib.models.TrackingEvent
import java.util.concurrent.Callable

/*
 * The statements of TrackingEventDao_Impl (tracking_events in EventDB), hand-written as Room's
 * processor would make them. kind is the statement's variant; the DAO uses 0 for each.
 */

/** Stores an event; a new event (eid 0) gets the next row id. */
class TrackingEventInsertAdapter(db: RoomDatabase, val kind: Int) : EntityInsertionAdapter<TrackingEvent>(db) {
    /**
     * The 31 placeholders follow the column list in order, and bind below fills them by these same
     * 1-based positions, so adding a column means adding a placeholder and renumbering every later
     * index. With OR REPLACE, an event whose eid is already stored, say 7, overwrites row 7
     * completely.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `tracking_events` (`eid`,`bundleId`,`platform`,`eventTime`,`eventName`,`advertisingId`,`userId`,`experimentId`,`variant`,`screen`,`screenName`,`actionScreen`,`actionType`,`actionName`,`activeDay`,`adPlace`,`adType`,`adEvent`,`adUnitId`,`eventParams`,`note`,`deviceId`,`deviceType`,`deviceBrand`,`deviceModel`,`deviceName`,`osVersion`,`locale`,`appVersion`,`appVersionCode`,`hash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Each nullable text field is bound as SQL NULL when null and as a string otherwise. Numeric
     * fields are widened with toLong, because SupportSQLiteStatement only binds integers as long.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: TrackingEvent) {
        // The eid is bound as it stands; the SQL's nullif turns the value 0 into NULL, and that is
        // what lets the table assign the row id.
        statement.bindLong(1, entity.eid.toLong())
        val bundleId = entity.bundleId
        if (bundleId == null) statement.bindNull(2) else statement.bindString(2, bundleId)
        val platform = entity.platform
        if (platform == null) statement.bindNull(3) else statement.bindString(3, platform)
        // The event time is stored as an integer column, not as text.
        statement.bindLong(4, entity.eventTime.toLong())
        val eventName = entity.eventName
        if (eventName == null) statement.bindNull(5) else statement.bindString(5, eventName)
        val advertisingId = entity.advertisingId
        if (advertisingId == null) statement.bindNull(6) else statement.bindString(6, advertisingId)
        val userId = entity.userId
        if (userId == null) statement.bindNull(7) else statement.bindString(7, userId)
        // The experiment id and the variant are both stored as integers in positions 8 and 9.
        statement.bindLong(8, entity.experimentId.toLong())
        statement.bindLong(9, entity.variant.toLong())
        val screen = entity.screen
        if (screen == null) statement.bindNull(10) else statement.bindString(10, screen)
        val screenName = entity.screenName
        if (screenName == null) statement.bindNull(11) else statement.bindString(11, screenName)
        val actionScreen = entity.actionScreen
        if (actionScreen == null) statement.bindNull(12) else statement.bindString(12, actionScreen)
        val actionType = entity.actionType
        if (actionType == null) statement.bindNull(13) else statement.bindString(13, actionType)
        val actionName = entity.actionName
        if (actionName == null) statement.bindNull(14) else statement.bindString(14, actionName)
        // The active day is stored as an integer in position 15, between the action fields and the
        // ad fields.
        statement.bindLong(15, entity.activeDay.toLong())
        val adPlace = entity.adPlace
        if (adPlace == null) statement.bindNull(16) else statement.bindString(16, adPlace)
        val adType = entity.adType
        if (adType == null) statement.bindNull(17) else statement.bindString(17, adType)
        val adEvent = entity.adEvent
        if (adEvent == null) statement.bindNull(18) else statement.bindString(18, adEvent)
        val adUnitId = entity.adUnitId
        if (adUnitId == null) statement.bindNull(19) else statement.bindString(19, adUnitId)
        val eventParams = entity.eventParams
        if (eventParams == null) statement.bindNull(20) else statement.bindString(20, eventParams)
        val note = entity.note
        if (note == null) statement.bindNull(21) else statement.bindString(21, note)
        val deviceId = entity.deviceId
        if (deviceId == null) statement.bindNull(22) else statement.bindString(22, deviceId)
        val deviceType = entity.deviceType
        if (deviceType == null) statement.bindNull(23) else statement.bindString(23, deviceType)
        val deviceBrand = entity.deviceBrand
        if (deviceBrand == null) statement.bindNull(24) else statement.bindString(24, deviceBrand)
        val deviceModel = entity.deviceModel
        if (deviceModel == null) statement.bindNull(25) else statement.bindString(25, deviceModel)
        val deviceName = entity.deviceName
        if (deviceName == null) statement.bindNull(26) else statement.bindString(26, deviceName)
        val osVersion = entity.osVersion
        if (osVersion == null) statement.bindNull(27) else statement.bindString(27, osVersion)
        val locale = entity.locale
        if (locale == null) statement.bindNull(28) else statement.bindString(28, locale)
        val appVersion = entity.appVersion
        if (appVersion == null) statement.bindNull(29) else statement.bindString(29, appVersion)
        // The app version code is stored as an integer, while the app version in position 29 is
        // text.
        statement.bindLong(30, entity.appVersionCode.toLong())
        val hash = entity.hash
        if (hash == null) statement.bindNull(31) else statement.bindString(31, hash)
    }
}

/** Deletes an event by its row id. */
class TrackingEventDeleteAdapter(db: RoomDatabase, val kind: Int) : EntityDeletionOrUpdateAdapter<TrackingEvent>(db) {
    /**
     * Only the eid identifies the row, so the other fields of the entity play no part. An eid that
     * is not stored matches no row and deletes nothing.
     */
    override fun createQuery(): String = "DELETE FROM `tracking_events` WHERE `eid` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: TrackingEvent) {
        // This fills the single placeholder of the WHERE clause.
        statement.bindLong(1, entity.eid.toLong())
    }
}

/** Empties tracking_events. */
class DeleteAllStatement(db: RoomDatabase, val kind: Int) : SharedSQLiteStatement(db) {
    /**
     * This statement has no placeholders, so there is nothing to bind and every row is removed.
     */
    override fun createQuery(): String = "DELETE FROM tracking_events"
}

/**
 * The query of TrackingEventDao.loadAll ("SELECT * FROM tracking_events"), run each time its
 * LiveData refreshes; the rows are read as getAll reads them.
 */
class LoadAllCallable(private val dao: TrackingEventDao_Impl, private val statement: RoomSQLiteQuery) :
    Callable<MutableList<TrackingEvent>?> {
    /**
     * The result is exactly what getAll returns, nullability included.
     */
    override fun call(): MutableList<TrackingEvent>? = dao.getAll()

    protected fun finalize() {
        // The query is handed back to Room's pool only when the garbage collector finalizes this
        // callable, not after each call, so it can be run again on every refresh.
        statement.release()
    }
}
