@file:JvmName("UIStateKt")

package com.android.messenger.color.core.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Wraps every value in a LOAD_SUCCESS state, starts with LOADING and
 * emits LOAD_FAILED when the upstream flow throws.
 */
fun <T> Flow<T>.asUIState(): Flow<UiState<T>> {
    return object : Flow<UiState<T>> {
        override suspend fun collect(collector: FlowCollector<UiState<T>>) {
            this@asUIState.collect {
                val uiS = UiState(State.LOAD_SUCCESS, it)
                collector.emit(uiS)
            }
        }
    }.onStart {
        emit(UiState(State.LOADING))
    }.catch {
        // Sits after onStart, so an upstream throw gives LOADING, then LOAD_FAILED, and ends the
        // flow. Errors thrown by the downstream collector are rethrown.
        emit(UiState(State.LOAD_FAILED))
    }

}
