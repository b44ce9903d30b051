/*
 * Implements TrackingEventDao on a Room database for the tracking_events table, turning each call
 * into SQL run through __db. Writes go through three helpers built once in init. Each write runs
 * inside a transaction that is marked successful only after the helper returns, so an exception
 * rolls the change back. The two list reads acquire a pooled RoomSQLiteQuery, copy each cursor row
 * column by column into a new TrackingEvent, and release the cursor and statement in finally
 * blocks. loadAll instead hands its statement to a LiveData that reruns the query whenever
 * tracking_events is invalidated.
 */
package com.hk.draberex.tracking.lib.database

import adapters.DeleteAllStatement
import adapters.LoadAllCallable
import adapters.TrackingEventDeleteAdapter
import adapters.TrackingEventInsertAdapter
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.hk.draberex.tracking.lib.models.TrackingEvent
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query

class TrackingEventDao_Impl(@JvmField val __db: RoomDatabase) : TrackingEventDao {
    /**
     * Write helper shared by insert and insertAll; both call its insert, once with a single event
     * and once with a list.
     */
    @JvmField
    val __insertAdapterOfTrackingEvent: TrackingEventInsertAdapter

    /**
     * Write helper shared by delete, which calls handle, and deleteList, which calls
     * handleMultiple.
     */
    @JvmField
    val __deleteAdapterOfTrackingEvent: TrackingEventDeleteAdapter

    /**
     * Used only by deleteAll. It is acquired at the start of each call and released in that call's
     * finally block, so calls never hold it between them.
     */
    @JvmField
    val __preparedStmtOfDeleteAll: DeleteAllStatement

    /**
     * All three helpers are created eagerly from the same __db, so every method can use them
     * without null checks or lazy setup.
     */
    init {
        this.__insertAdapterOfTrackingEvent = TrackingEventInsertAdapter(__db, 0)
        this.__deleteAdapterOfTrackingEvent = TrackingEventDeleteAdapter(__db, 0)
        this.__preparedStmtOfDeleteAll = DeleteAllStatement(__db, 0)
    }

    /**
     * Writes one event inside its own transaction. The commit depends on setTransactionSuccessful
     * being reached, so any exception from the adapter skips it and endTransaction rolls the
     * insert back.
     */
    override fun insert(event: TrackingEvent) {
        // Room throws here if the calling thread is inside a suspending, coroutine-based
        // transaction, where opening a blocking transaction could deadlock. Every write and list
        // read below makes this check before touching the database.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfTrackingEvent.insert(event)
            __db.setTransactionSuccessful()
        } finally {
            // endTransaction sits in finally so the transaction is closed on every path; the
            // success flag set just above decides between commit and rollback.
            __db.endTransaction()
        }
    }

    /**
     * The whole list is written in one transaction. If writing any item throws, nothing from the
     * batch stays in the table, not even the items written before the failure.
     */
    override fun insertAll(list: MutableList<TrackingEvent>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertAdapterOfTrackingEvent.insert(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Same transaction pattern as insert, with the delete adapter's handle doing the work; a
     * failure leaves the row in place.
     */
    override fun delete(event: TrackingEvent) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deleteAdapterOfTrackingEvent.handle(event)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Runs the prepared statement from __preparedStmtOfDeleteAll inside a transaction, so a
     * failure part way through leaves the table unchanged.
     */
    override fun deleteAll() {
        __db.assertNotSuspendingTransaction()
        // The statement is acquired before the transaction begins and released only after
        // endTransaction in the same finally block. It is therefore returned on success and on
        // failure alike, and it is never released while its transaction is still open.
        val _stmt = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Batch counterpart of delete. All items are removed in one transaction through
     * handleMultiple, and a failure on any of them keeps every row.
     */
    override fun deleteList(list: MutableList<TrackingEvent>) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deleteAdapterOfTrackingEvent.handleMultiple(list)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Eagerly reads every row of tracking_events into a new list on the calling thread. An empty
     * table yields an empty list, never null.
     */
    override fun getAll(): MutableList<TrackingEvent> {
        val _sql: String = "SELECT * FROM tracking_events"
        // The second argument is the number of bind arguments; this query has no placeholders, so
        // it is 0.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        __db.assertNotSuspendingTransaction()
        // false asks Room not to copy the cursor into memory first, and null means no cancellation
        // signal, so the query cannot be cancelled once started.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            // Indexes are looked up once by column name before the loop, so the physical column
            // order of the table does not matter. A renamed or missing column throws
            // IllegalArgumentException before any row is read.
            val _columnIndexOfEid: Int = getColumnIndexOrThrow(_cursor, "eid")
            val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_cursor, "bundleId")
            val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_cursor, "eventTime")
            val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_cursor, "eventName")
            val _columnIndexOfAdvertisingId: Int =
                getColumnIndexOrThrow(_cursor, "advertisingId")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfExperimentId: Int =
                getColumnIndexOrThrow(_cursor, "experimentId")
            val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
            val _columnIndexOfScreen: Int = getColumnIndexOrThrow(_cursor, "screen")
            val _columnIndexOfScreenName: Int = getColumnIndexOrThrow(_cursor, "screenName")
            val _columnIndexOfActionScreen: Int =
                getColumnIndexOrThrow(_cursor, "actionScreen")
            val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_cursor, "actionType")
            val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_cursor, "actionName")
            val _columnIndexOfActiveDay: Int = getColumnIndexOrThrow(_cursor, "activeDay")
            val _columnIndexOfAdPlace: Int = getColumnIndexOrThrow(_cursor, "adPlace")
            val _columnIndexOfAdType: Int = getColumnIndexOrThrow(_cursor, "adType")
            val _columnIndexOfAdEvent: Int = getColumnIndexOrThrow(_cursor, "adEvent")
            val _columnIndexOfAdUnitId: Int = getColumnIndexOrThrow(_cursor, "adUnitId")
            val _columnIndexOfEventParams: Int = getColumnIndexOrThrow(_cursor, "eventParams")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
            val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_cursor, "deviceType")
            val _columnIndexOfDeviceBrand: Int = getColumnIndexOrThrow(_cursor, "deviceBrand")
            val _columnIndexOfDeviceModel: Int = getColumnIndexOrThrow(_cursor, "deviceModel")
            val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_cursor, "deviceName")
            val _columnIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "osVersion")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_cursor, "appVersion")
            val _columnIndexOfAppVersionCode: Int =
                getColumnIndexOrThrow(_cursor, "appVersionCode")
            val _columnIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
            // Pre-sizes the list to the cursor's row count, so five rows give a list that never
            // has to grow while filling.
            val _result: MutableList<TrackingEvent> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: TrackingEvent
                _item = TrackingEvent()
                // eid, eventTime, experimentId, variant, activeDay and appVersionCode are read as
                // numbers with no null check; with Android's SQLite cursor a NULL in such a column
                // reads as 0.
                _item.eid = _cursor.getInt(_columnIndexOfEid)
                // Each String column is tested with isNull first, so a SQL NULL becomes a Kotlin
                // null rather than whatever getString would return for it.
                _item.bundleId = if (_cursor.isNull(_columnIndexOfBundleId)) null else _cursor.getString(_columnIndexOfBundleId)
                _item.platform = if (_cursor.isNull(_columnIndexOfPlatform)) null else _cursor.getString(_columnIndexOfPlatform)
                _item.eventTime = _cursor.getLong(_columnIndexOfEventTime)
                _item.eventName = if (_cursor.isNull(_columnIndexOfEventName)) null else _cursor.getString(_columnIndexOfEventName)
                _item.advertisingId = if (_cursor.isNull(_columnIndexOfAdvertisingId)) null else _cursor.getString(_columnIndexOfAdvertisingId)
                _item.userId = if (_cursor.isNull(_columnIndexOfUserId)) null else _cursor.getString(_columnIndexOfUserId)
                _item.experimentId = _cursor.getInt(_columnIndexOfExperimentId)
                _item.variant = _cursor.getInt(_columnIndexOfVariant)
                _item.screen = if (_cursor.isNull(_columnIndexOfScreen)) null else _cursor.getString(_columnIndexOfScreen)
                _item.screenName = if (_cursor.isNull(_columnIndexOfScreenName)) null else _cursor.getString(_columnIndexOfScreenName)
                _item.actionScreen = if (_cursor.isNull(_columnIndexOfActionScreen)) null else _cursor.getString(_columnIndexOfActionScreen)
                _item.actionType = if (_cursor.isNull(_columnIndexOfActionType)) null else _cursor.getString(_columnIndexOfActionType)
                _item.actionName = if (_cursor.isNull(_columnIndexOfActionName)) null else _cursor.getString(_columnIndexOfActionName)
                _item.activeDay = _cursor.getInt(_columnIndexOfActiveDay)
                _item.adPlace = if (_cursor.isNull(_columnIndexOfAdPlace)) null else _cursor.getString(_columnIndexOfAdPlace)
                _item.adType = if (_cursor.isNull(_columnIndexOfAdType)) null else _cursor.getString(_columnIndexOfAdType)
                _item.adEvent = if (_cursor.isNull(_columnIndexOfAdEvent)) null else _cursor.getString(_columnIndexOfAdEvent)
                _item.adUnitId = if (_cursor.isNull(_columnIndexOfAdUnitId)) null else _cursor.getString(_columnIndexOfAdUnitId)
                _item.eventParams = if (_cursor.isNull(_columnIndexOfEventParams)) null else _cursor.getString(_columnIndexOfEventParams)
                _item.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item.deviceId = if (_cursor.isNull(_columnIndexOfDeviceId)) null else _cursor.getString(_columnIndexOfDeviceId)
                _item.deviceType = if (_cursor.isNull(_columnIndexOfDeviceType)) null else _cursor.getString(_columnIndexOfDeviceType)
                _item.deviceBrand = if (_cursor.isNull(_columnIndexOfDeviceBrand)) null else _cursor.getString(_columnIndexOfDeviceBrand)
                _item.deviceModel = if (_cursor.isNull(_columnIndexOfDeviceModel)) null else _cursor.getString(_columnIndexOfDeviceModel)
                _item.deviceName = if (_cursor.isNull(_columnIndexOfDeviceName)) null else _cursor.getString(_columnIndexOfDeviceName)
                _item.osVersion = if (_cursor.isNull(_columnIndexOfOsVersion)) null else _cursor.getString(_columnIndexOfOsVersion)
                _item.locale = if (_cursor.isNull(_columnIndexOfLocale)) null else _cursor.getString(_columnIndexOfLocale)
                _item.appVersion = if (_cursor.isNull(_columnIndexOfAppVersion)) null else _cursor.getString(_columnIndexOfAppVersion)
                _item.appVersionCode = _cursor.getInt(_columnIndexOfAppVersionCode)
                _item.hash = if (_cursor.isNull(_columnIndexOfHash)) null else _cursor.getString(_columnIndexOfHash)
                _result.add(_item)
            }
            // The return runs inside try, so the finally block still closes the cursor and
            // releases the statement before the caller receives the list.
            return _result
        } finally {
            // The cursor is closed before the statement goes back to Room's pool; neither may be
            // used after this point.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Returns a LiveData instead of a list. The query runs through LoadAllCallable, which receives
     * this DAO and the statement, and it is rerun when Room's invalidation tracker reports changes
     * to tracking_events.
     */
    override fun loadAll(): LiveData<MutableList<TrackingEvent>?> {
        val _sql: String = "SELECT * FROM tracking_events"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // This method never releases the statement, so its lifetime is left to the callable. The
        // false flag means the callable is not wrapped in a transaction.
        return __db.invalidationTracker.createLiveData(
            arrayOf("tracking_events"),
            false,
            LoadAllCallable(this, _statement)
        )
    }

    /**
     * Builds a query with one placeholder per id and returns the matching rows. Duplicate ids do
     * not duplicate rows, because IN matches each row at most once, so ids [5, 5] return the row
     * for eid 5 a single time.
     */
    override fun loadAllByIds(intArray: IntArray?): MutableList<TrackingEvent> {
        val _stringBuilder: StringBuilder =
            newStringBuilder().append("SELECT * FROM tracking_events WHERE eid IN (")
        // The parameter is nullable, but !! turns a null array into a NullPointerException before
        // any SQL is built.
        val _inputSize: Int = intArray!!.size
        // Adds one comma-separated placeholder per id, so ids [3, 7] produce SELECT * FROM
        // tracking_events WHERE eid IN (?,?) once the closing parenthesis is added.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The argument count passed here must match the number of placeholders just appended, or
        // the binds below would not line up with the SQL.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
        // SQLite bind positions start at 1, so for [3, 7] the value 3 binds to position 1 and 7 to
        // position 2, in the array's order.
        var _argIndex: Int = 1
        for (_item: Int in intArray) {
            // Ids are bound through bindLong, so each Int is widened; every Int value fits in a
            // Long without loss.
            _statement.bindLong(_argIndex, _item.toLong())
            _argIndex++
        }
        // The check comes after binding but before the query, so a call from a suspending
        // transaction throws before any database access.
        __db.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
            val _columnIndexOfEid: Int = getColumnIndexOrThrow(_cursor, "eid")
            val _columnIndexOfBundleId: Int = getColumnIndexOrThrow(_cursor, "bundleId")
            val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_cursor, "platform")
            val _columnIndexOfEventTime: Int = getColumnIndexOrThrow(_cursor, "eventTime")
            val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_cursor, "eventName")
            val _columnIndexOfAdvertisingId: Int =
                getColumnIndexOrThrow(_cursor, "advertisingId")
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
            val _columnIndexOfExperimentId: Int =
                getColumnIndexOrThrow(_cursor, "experimentId")
            val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_cursor, "variant")
            val _columnIndexOfScreen: Int = getColumnIndexOrThrow(_cursor, "screen")
            val _columnIndexOfScreenName: Int = getColumnIndexOrThrow(_cursor, "screenName")
            val _columnIndexOfActionScreen: Int =
                getColumnIndexOrThrow(_cursor, "actionScreen")
            val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_cursor, "actionType")
            val _columnIndexOfActionName: Int = getColumnIndexOrThrow(_cursor, "actionName")
            val _columnIndexOfActiveDay: Int = getColumnIndexOrThrow(_cursor, "activeDay")
            val _columnIndexOfAdPlace: Int = getColumnIndexOrThrow(_cursor, "adPlace")
            val _columnIndexOfAdType: Int = getColumnIndexOrThrow(_cursor, "adType")
            val _columnIndexOfAdEvent: Int = getColumnIndexOrThrow(_cursor, "adEvent")
            val _columnIndexOfAdUnitId: Int = getColumnIndexOrThrow(_cursor, "adUnitId")
            val _columnIndexOfEventParams: Int = getColumnIndexOrThrow(_cursor, "eventParams")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_cursor, "note")
            val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_cursor, "deviceId")
            val _columnIndexOfDeviceType: Int = getColumnIndexOrThrow(_cursor, "deviceType")
            val _columnIndexOfDeviceBrand: Int = getColumnIndexOrThrow(_cursor, "deviceBrand")
            val _columnIndexOfDeviceModel: Int = getColumnIndexOrThrow(_cursor, "deviceModel")
            val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_cursor, "deviceName")
            val _columnIndexOfOsVersion: Int = getColumnIndexOrThrow(_cursor, "osVersion")
            val _columnIndexOfLocale: Int = getColumnIndexOrThrow(_cursor, "locale")
            val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_cursor, "appVersion")
            val _columnIndexOfAppVersionCode: Int =
                getColumnIndexOrThrow(_cursor, "appVersionCode")
            val _columnIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
            // The row mapping below repeats the one in getAll field for field. A change to the
            // TrackingEvent columns has to be made in both places, or the two reads will disagree.
            val _result: MutableList<TrackingEvent> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item_1: TrackingEvent
                _item_1 = TrackingEvent()
                _item_1.eid = _cursor.getInt(_columnIndexOfEid)
                _item_1.bundleId = if (_cursor.isNull(_columnIndexOfBundleId)) null else _cursor.getString(_columnIndexOfBundleId)
                _item_1.platform = if (_cursor.isNull(_columnIndexOfPlatform)) null else _cursor.getString(_columnIndexOfPlatform)
                _item_1.eventTime = _cursor.getLong(_columnIndexOfEventTime)
                _item_1.eventName = if (_cursor.isNull(_columnIndexOfEventName)) null else _cursor.getString(_columnIndexOfEventName)
                _item_1.advertisingId = if (_cursor.isNull(_columnIndexOfAdvertisingId)) null else _cursor.getString(_columnIndexOfAdvertisingId)
                _item_1.userId = if (_cursor.isNull(_columnIndexOfUserId)) null else _cursor.getString(_columnIndexOfUserId)
                _item_1.experimentId = _cursor.getInt(_columnIndexOfExperimentId)
                _item_1.variant = _cursor.getInt(_columnIndexOfVariant)
                _item_1.screen = if (_cursor.isNull(_columnIndexOfScreen)) null else _cursor.getString(_columnIndexOfScreen)
                _item_1.screenName = if (_cursor.isNull(_columnIndexOfScreenName)) null else _cursor.getString(_columnIndexOfScreenName)
                _item_1.actionScreen = if (_cursor.isNull(_columnIndexOfActionScreen)) null else _cursor.getString(_columnIndexOfActionScreen)
                _item_1.actionType = if (_cursor.isNull(_columnIndexOfActionType)) null else _cursor.getString(_columnIndexOfActionType)
                _item_1.actionName = if (_cursor.isNull(_columnIndexOfActionName)) null else _cursor.getString(_columnIndexOfActionName)
                _item_1.activeDay = _cursor.getInt(_columnIndexOfActiveDay)
                _item_1.adPlace = if (_cursor.isNull(_columnIndexOfAdPlace)) null else _cursor.getString(_columnIndexOfAdPlace)
                _item_1.adType = if (_cursor.isNull(_columnIndexOfAdType)) null else _cursor.getString(_columnIndexOfAdType)
                _item_1.adEvent = if (_cursor.isNull(_columnIndexOfAdEvent)) null else _cursor.getString(_columnIndexOfAdEvent)
                _item_1.adUnitId = if (_cursor.isNull(_columnIndexOfAdUnitId)) null else _cursor.getString(_columnIndexOfAdUnitId)
                _item_1.eventParams = if (_cursor.isNull(_columnIndexOfEventParams)) null else _cursor.getString(_columnIndexOfEventParams)
                _item_1.note = if (_cursor.isNull(_columnIndexOfNote)) null else _cursor.getString(_columnIndexOfNote)
                _item_1.deviceId = if (_cursor.isNull(_columnIndexOfDeviceId)) null else _cursor.getString(_columnIndexOfDeviceId)
                _item_1.deviceType = if (_cursor.isNull(_columnIndexOfDeviceType)) null else _cursor.getString(_columnIndexOfDeviceType)
                _item_1.deviceBrand = if (_cursor.isNull(_columnIndexOfDeviceBrand)) null else _cursor.getString(_columnIndexOfDeviceBrand)
                _item_1.deviceModel = if (_cursor.isNull(_columnIndexOfDeviceModel)) null else _cursor.getString(_columnIndexOfDeviceModel)
                _item_1.deviceName = if (_cursor.isNull(_columnIndexOfDeviceName)) null else _cursor.getString(_columnIndexOfDeviceName)
                _item_1.osVersion = if (_cursor.isNull(_columnIndexOfOsVersion)) null else _cursor.getString(_columnIndexOfOsVersion)
                _item_1.locale = if (_cursor.isNull(_columnIndexOfLocale)) null else _cursor.getString(_columnIndexOfLocale)
                _item_1.appVersion = if (_cursor.isNull(_columnIndexOfAppVersion)) null else _cursor.getString(_columnIndexOfAppVersion)
                _item_1.appVersionCode = _cursor.getInt(_columnIndexOfAppVersionCode)
                _item_1.hash = if (_cursor.isNull(_columnIndexOfHash)) null else _cursor.getString(_columnIndexOfHash)
                // Rows are added in the order the cursor returns them; the SQL has no ORDER BY, so
                // this need not match the order of the requested ids.
                _result.add(_item_1)
            }
            // As in getAll, the finally block still runs after this return and releases the cursor
            // and the pooled statement.
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = java.util.Collections.emptyList()
    }
}
