package com.android.messenger.color.core.database.messages

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A PagingSource that pages a Room query by LIMIT and OFFSET; keys are row offsets into the
 * query's result. The DAOs subclass it and map each page's cursor in [convertRows]. A write to
 * any of [tables] invalidates the source, so the pager reloads with a fresh one.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    private val registered = AtomicBoolean(false)

    override val jumpingSupported: Boolean
        get() = true

    /**
     * Maps the rows of one page. The cursor is closed by this class afterwards.
     */
    abstract fun convertRows(cursor: Cursor): List<Value>

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            // The observer is registered before the first read, so a write racing with it
            // still invalidates this source. The tracker is refreshed synchronously so pending
            // writes are noticed before the count is taken.
            db.invalidationTracker.refreshVersionsSync()
            val page = db.runInTransaction<LoadResult<Int, Value>> { loadPage(params) }
            if (invalid) LoadResult.Invalid() else page
        }
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val itemCount = countItems()
        val key = params.key ?: 0
        val loadSize = params.loadSize
        val limit = if (params is LoadParams.Prepend && key < loadSize) key else loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> if (key < loadSize) 0 else key - loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - loadSize) else key
        }
        val argCount = sourceQuery.argCount
        val pageQuery = RoomSQLiteQuery.acquire("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", argCount + 2)
        pageQuery.copyArgumentsFrom(sourceQuery)
        pageQuery.bindLong(argCount + 1, limit.toLong())
        pageQuery.bindLong(argCount + 2, offset.toLong())
        val data = try {
            val cursor = db.query(pageQuery, null)
            try {
                convertRows(cursor)
            } finally {
                cursor.close()
            }
        } finally {
            pageQuery.release()
        }
        val nextPosition = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
            nextKey = if (data.isEmpty() || nextPosition >= itemCount) null else nextPosition,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - nextPosition),
        )
    }

    private fun countItems(): Int {
        val argCount = sourceQuery.argCount
        val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )", argCount)
        countQuery.copyArgumentsFrom(sourceQuery)
        try {
            val cursor = db.query(countQuery, null)
            try {
                return if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
            }
        } finally {
            countQuery.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? {
        // Starts the reload half a page before the item in view, so it stays on screen.
        val anchor = state.anchorPosition ?: return null
        return maxOf(0, anchor - state.config.initialLoadSize / 2)
    }
}
