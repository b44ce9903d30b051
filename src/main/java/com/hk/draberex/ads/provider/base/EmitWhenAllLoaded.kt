package com.hk.draberex.ads.provider.base

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

suspend fun FlowCollector<Boolean>.emitWhenAllLoaded(values: Array<Boolean>) {
    Log.d("LoadTogetherHelper", "received: ${values.contentToString()}")
    // Emits true only if every flag is true; an empty array emits true.
    emit(values.all { it })
}

/**
 * One flow over all the loaders' "loaded" flags: each time any flag changes (once every flag has a
 * value) it emits whether all of them are true.
 */
fun combineLoadedFlags(flows: Array<Flow<Boolean>>): Flow<Boolean> =
    combineTransform(*flows) { values -> emitWhenAllLoaded(values) }
