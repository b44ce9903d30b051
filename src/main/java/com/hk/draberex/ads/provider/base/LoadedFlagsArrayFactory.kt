/*
 * Builds a fresh all-null Boolean array sized to the flow count on every invocation.
 */
package com.hk.draberex.ads.provider.base

import kotlinx.coroutines.flow.Flow

class LoadedFlagsArrayFactory(
    private val flows: Array<Flow<Boolean>>
) : () -> Array<Boolean?> {

    override fun invoke(): Array<Boolean?> = arrayOfNulls(flows.size)
}
