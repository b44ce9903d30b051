/*
 * Context extension whose only effect is writing a debug log line.
 */
package com.hk.draberex.tracking.lib.custom

import android.content.Context
import android.util.Log

fun Context.customInitEvent() {
    Log.d("EventCustomExtension", "customInitEvent: firebase")
}
