/*
 * Bundles an optional config, a transport completion, an interceptor result and the caller's
 * SegmentSource into one Operation.
 */
package app.core

import app.functions.BinaryFunction
import async.Completion
import async.CompletionImpl
import segments.SegmentSource

internal class CallContext(
    val config: BinaryFunction?,
    transport: CompletionImpl?,
    val interceptor: ReadResult?,
    val callerContext: SegmentSource,
) : Operation() {
    /**
     * Exposes the CompletionImpl argument under its Completion type.
     */
    val transport: Completion? = transport
}
