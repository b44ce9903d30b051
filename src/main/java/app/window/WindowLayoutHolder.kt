/*
 * Pairs a window layout source, exposed as WindowInfoSource, with an executor; callback and
 * dataStore start as null for callers to set later.
 */
package app.window

import androidx.window.layout.c_2
import app.coroutines.CoroutineJob
import app.layout.WindowInfoSource
import app.storage2.ViewHelper
import java.util.concurrent.Executor

class WindowLayoutHolder(
    windowLayoutInfo: c_2?,
    val executor: Executor
) {
    var callback: CoroutineJob? = null
    var dataStore: ViewHelper? = null
    val windowLayoutInfo: WindowInfoSource? = windowLayoutInfo
}
