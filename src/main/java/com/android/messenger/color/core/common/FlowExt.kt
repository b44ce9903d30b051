/*
 * One coroutine in the owner's lifecycleScope registers a lifecycle observer and then suspends
 * until it is cancelled. The observer launches a child collection on the event up to
 * minActiveState and cancels it on the event down from it or on ON_DESTROY. Cancelling the
 * returned Job removes the observer and stops the collection.
 */
package com.android.messenger.color.core.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects this flow while [lifecycleOwner] is at least [minActiveState]: collection is cancelled
 * when the owner falls below it and starts over when it comes back. Everything stops when the
 * owner is destroyed.
 */
fun <T> Flow<T>.collectWhenActive(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: suspend (T) -> Unit
): Job {
    val lifecycle = lifecycleOwner.lifecycle
    // For STARTED, upTo gives ON_START and downFrom gives ON_STOP.
    val startEvent = Lifecycle.Event.upTo(minActiveState)
    val cancelEvent = Lifecycle.Event.downFrom(minActiveState)
    // UNDISPATCHED registers the observer before launch returns. addObserver replays the events
    // the owner has already passed, so an already started owner begins collecting at once.
    return lifecycleOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch
        coroutineScope {
            var collecting: Job? = null
            val observer = LifecycleEventObserver { _, event ->
                if (event == startEvent && collecting == null) {
                    collecting = launch { this@collectWhenActive.collect { collector(it) } }
                } else if (event == cancelEvent || event == Lifecycle.Event.ON_DESTROY) {
                    collecting?.cancel()
                    collecting = null
                }
            }
            lifecycle.addObserver(observer)
            try {
                awaitCancellation()
            } finally {
                lifecycle.removeObserver(observer)
                collecting?.cancel()
            }
        }
    }
}
