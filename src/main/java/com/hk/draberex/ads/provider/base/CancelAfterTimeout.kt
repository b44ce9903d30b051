package com.hk.draberex.ads.provider.base

import android.util.Log
import app.ads.tasks.AdCallbackTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun cancelAfterTimeout(
    helper: LoadTogetherHelper,
    job: Job,
    adCallback: AdCallbackTarget
) {
    // helper.timeout is in milliseconds.
    delay(helper.timeout)

    Log.d(
        "LoadTogetherHelper",
        "loadTogether: next " + job.isActive + " " + job.isCompleted + " " + job.isCancelled
    )

    // onTimeout runs only when the job was still unfinished at the timeout.
    if (job.isActive) {
        job.cancel(null)
        adCallback.onTimeout()
    }
}
