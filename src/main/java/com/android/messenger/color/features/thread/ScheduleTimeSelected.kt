package com.android.messenger.color.features.thread

import kotlin.jvm.internal.Lambda
import org.joda.time.DateTime

class ScheduleTimeSelected(val fragment: ThreadFragment) : Lambda<Unit>(1), (DateTime?) -> Unit {

    override fun invoke(time: DateTime?) {
        // A null time leaves the current schedule and bar untouched.
        time?.apply {
            with (fragment) {
                scheduledDateTime = this@apply
                showScheduledMessageBar()
            }
        }
    }
}
