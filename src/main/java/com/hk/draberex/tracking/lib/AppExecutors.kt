package com.hk.draberex.tracking.lib

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The tracking library's background thread: EventDataSource's database writes run on [diskIO] in order. */
class AppExecutors private constructor() {
    @JvmField
    val diskIO: Executor = Executors.newSingleThreadExecutor()

    companion object {
        private val instance by lazy { AppExecutors() }

        @JvmStatic
        fun get(): AppExecutors = instance
    }
}
