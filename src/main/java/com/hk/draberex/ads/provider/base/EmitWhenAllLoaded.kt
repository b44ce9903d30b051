package com.hk.draberex.ads.provider.base

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.emitWhenAllLoaded(values: Array<Boolean>) {
    Log.d("LoadTogetherHelper", "received: ${values.contentToString()}")
    // Emits true only if every flag is true; an empty array emits true.
    emit(values.all { it })
}
