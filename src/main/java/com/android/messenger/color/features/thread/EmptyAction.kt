package com.android.messenger.color.features.thread

import kotlin.jvm.internal.Lambda

/**
 * A no-op for callers that need a callback but have nothing to do.
 */
object EmptyAction : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {}
}
