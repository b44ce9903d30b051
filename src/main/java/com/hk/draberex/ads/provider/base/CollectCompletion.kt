/*
 * Collects the helper's completion flow until it ends, passing each value to
 * CancelOnFalseCollector.
 */
package com.hk.draberex.ads.provider.base

import app.ads.tasks.AdCallbackTarget

internal suspend fun collectCompletion(helper: LoadTogetherHelper, adCallback: AdCallbackTarget) {
    helper.completion.collect(CancelOnFalseCollector(adCallback))
}
