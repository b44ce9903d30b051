package com.android.messenger.color.features.theme

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a downstream collector, forwarding each PagingData in order; a slow downstream suspends
 * the upstream emit.
 */
class ThemeListMapCollector(private val downstream: FlowCollector<PagingData<Any>>) : FlowCollector<PagingData<Any>> {
    override suspend fun emit(value: PagingData<Any>) {
        // Transforms each item of the paging data before passing it downstream
        downstream.emit(
            value.map { item -> item }
        )
    }
}
