/*
 * Packs the arguments of one of two deferred steps into a Runnable. Kind 0 re-enters
 * BaseSimpleActivity.checkConflicts at the next file index. Kind 1 handles a failed ad load by
 * calling ResumeAdsManager.loadAd again with the next ad unit index. Each constructor writes its
 * arguments into the same untyped fields, and run casts them back by kind. The meaning of owner,
 * data, extras and callback therefore depends on which constructor built the object.
 */
package app.filetransfer

import android.content.Context
import android.util.Log
import app.ads.ResumeAdsManager
import app.ads.tasks.AdCallbackTarget
import app.functions.BooleanCallback
import app.holders.CallbackHolder
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import java.io.File

/**
 * Runs either the next conflict check of a copy/move (kind 0)
 * or the retry after a failed resume ad load (kind 1).
 */
class TaskRunnable : Runnable {
    /**
     * This is 0 from the conflict-check constructor and 1 from the ad-retry constructor. run sends
     * every value other than 0 down the ad path.
     */
    val kind: Int
    val owner: Any
    val data: Any
    val key: String
    val index: Int
    val extras: Any
    val callback: Any

    constructor(
        target: BaseSimpleActivity,
        files: ArrayList<File>,
        destinationPath: String,
        index: Int,
        conflictResolutions: LinkedHashMap<String, Int>,
        callback: BooleanCallback<String>,
    ) {
        kind = 0
        owner = target
        data = files
        key = destinationPath
        this.index = index
        extras = conflictResolutions
        this.callback = callback
    }

    constructor(
        manager: ResumeAdsManager,
        adUnitId: String,
        context: Context,
        adUnitIds: List<String>,
        index: Int,
        holder: CallbackHolder,
    ) {
        kind = 1
        owner = manager
        key = adUnitId
        data = context
        extras = adUnitIds
        this.index = index
        callback = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val target = owner as BaseSimpleActivity
                val files = data as ArrayList<File>
                val conflictResolutions = extras as LinkedHashMap<String, Int>
                // Passing index + 1 moves to the next file in the list. For example, a runnable
                // built with index 2 resumes the check at 3.
                target.checkConflicts(
                    files,
                    key,
                    index + 1,
                    conflictResolutions,
                    callback as BooleanCallback<String>,
                )
            }
            else -> {
                val manager = owner as ResumeAdsManager
                // This is cleared before the retry call, so the failed load is marked finished
                // first.
                manager.isLoadingAd = false
                Log.d("ResumeAdsManagerImpl", "onAdFailedToLoad: ")
                manager.logEvent("ad_load_failed", key)
                // The retry uses the next entry of adUnitIds. For example, a failure at index 0
                // retries with index 1.
                val nextIndex = index + 1
                val holder = callback as CallbackHolder
                val pending = holder.callback as AdCallbackTarget?
                manager.loadAd(data as Context, extras as List<String>, nextIndex, pending)
                // The pending callback was already read and passed to loadAd. Dropping the
                // holder's reference afterward does not change what the retry received.
                holder.callback = null
            }
        }
    }
}
