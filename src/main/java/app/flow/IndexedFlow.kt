/*
 * Wraps an upstream BillingStatusFlow and chooses how to collect it by kind. Kind 0 collects
 * through a SkipCollector and leaves the given collector and limit unused. Any other kind passes a
 * fresh counter, the limit and the collector to g_2.
 */
package app.flow

import app.streams.BillingStatusFlow
import app.streams.Collector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.g_2

class IndexedFlow(
    val upstream: BillingStatusFlow,
    val limit: Int,
    val kind: Int,
) : BillingStatusFlow {

    override suspend fun collect(collector: Collector) {
        if (kind == 0) {
            upstream.collect(SkipCollector())
        } else {
            val count = Ref.IntRef()
            upstream.collect(g_2(count, limit, collector))
        }
    }
}
