/*
 * Coroutine scope that can be closed; closing cancels the context's Job if it has one, and does
 * nothing otherwise.
 */
package app.lifecycle2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class CloseableScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {

    override fun close() {
        coroutineContext[Job]?.cancel(null)
    }
}
