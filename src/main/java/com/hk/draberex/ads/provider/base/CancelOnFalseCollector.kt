/*
 * Reacts to a Boolean flow: on the first true it notifies the callback and ends collection by
 * throwing CancellationException.
 */
package com.hk.draberex.ads.provider.base

import app.ads.tasks.AdCallbackTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// Cancels through the callback once the flow emits true.
internal class CancelOnFalseCollector(private val callback: AdCallbackTarget): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if(value.not()) return
        // yield gives other coroutines a turn, and checks for cancellation, before the callback
        // runs.
        yield()
        callback.onComplete()
        throw CancellationException()
    }
}
