package com.hk.draberex.ads.provider.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The lifecycle's current state as a flow: it starts with the state now and follows every change
 * until the lifecycle is destroyed. Must be read on the main thread, like any observer
 * registration.
 */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() {
        val flow = MutableStateFlow(currentState)
        if (currentState != Lifecycle.State.DESTROYED) {
            addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                    val state = source.lifecycle.currentState
                    flow.value = state
                    if (state == Lifecycle.State.DESTROYED) source.lifecycle.removeObserver(this)
                }
            })
        }
        return flow.asStateFlow()
    }
