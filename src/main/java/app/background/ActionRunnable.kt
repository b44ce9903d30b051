package app.background

// left out with their cases: import actions.NotifyAction
import app.ads.tasks.AdCallbackTarget
import android.app.Application
import android.os.Trace
import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.listen
import androidx.work.impl.workers.ConstraintTrackingWorker
import callbacks.CallbackRouter
// left out with their cases: import callbacks.CallbackSource
import com.android.messenger.color.core.base_simple.security.FingerprintTab
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.features.setting.advance.SettingsActivity
import com.hk.draberex.startpage.startpage.BaseStartPageActivity
import com.hk.draberex.tracking.lib.common.EventConfig
import com.reddit.indicatorfastscroll.FastScrollerView
import app.constraint.ConstraintTrackingWorkerTags
// left out with their cases: import emoji.PendingTransactionWorker
// left out with their cases: import executor.TaskExecutorImpl
// left out with their cases: import files.FileMapper
// left out with their cases: import futures.CancellationMarker
// left out with their cases: import holders.PayloadHolder
import kotlinx.coroutines.Job as CancellableJob
// left out with their cases: import lifecycle.PriorityExecutor
// left out with their cases: import enums.PagerHolder
// left out with their cases: import registry.CallbackRegistry
// left out with their cases: import runnables.FutureListener
import app.startup.ConsentTimeout
// left out with their cases: import typeface.TypefaceBuilder
// left out with their cases: import util.AppLogger
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several unrelated actions chosen by mode. target is cast to the type that mode
 * expects, so a mismatched pair throws ClassCastException.
 */
class ActionRunnable(
    val target: Any,
    val mode:   Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {

                (target as FingerprintTab).authenticate()
            }

            // left out: kind 1 hands a holders.PayloadHolder's payload to actions.NotifyAction kind 16, which the first commit doesn't hold; nothing posts it
            /*
            1 -> {
                val c = target as PayloadHolder

                // ifPresent skips a null payload. The payload is cleared afterwards, so a second
                // run with the same holder notifies nothing.
                Optional.ofNullable(c.payload).ifPresent(NotifyAction(16))

                c.payload = null
            }
            */

            2 -> {
                val c = target as BaseStartPageActivity

                c.updatePage(
                    c.binding.viewPager.currentItem
                )
            }

            // left out: kind 3 EmojiCompat's font loader (FontRequestMetadataLoader's private mLock and cleanUp, package-private mCallback); no public API
            /*
            3 -> {
                val c = target as PendingTransactionWorker


                // Returns before fetching anything if the callback is already cleared, so no font
                // work is done for nobody.
                synchronized(c.lock) {
                    if (c.callback == null) return
                }
                try {
                    // Fetch the font
                    val fonts = c.fetchFont()

                    if (fonts.resultCode == 2) {
                        synchronized(c.lock) {
                        }
                    }
                    // Any result code other than 0 becomes an exception. The catch below reports
                    // it through onFailed and still runs cleanUp.
                    if (fonts.resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${fonts.resultCode})")
                    }

                    // Build the typeface and read the emoji metadata from the font file
                    val metadata = try {
                        // The outer and inner trace sections each close in a finally block, so
                        // begin and end calls stay paired even when building the typeface or
                        // reading the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceBuilder.impl.createFromFontInfo(c.context, arrayOf(fonts), 0)
                        val map = FileMapper.mmap(c.context, fonts.uri)
                        if (map == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            PagerHolder(typeface, AppLogger.readMetadata(map))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // Hand the result to the callback
                    synchronized(c.lock) {
                        c.callback?.onLoaded(metadata)
                    }
                    c.cleanUp()
                } catch (t: Throwable) {
                    // Report the failure to the callback
                    synchronized(c.lock) {
                        c.callback?.onFailed(t)
                    }
                    c.cleanUp()
                }
            }
            */

            // left out: kind 4 calls EventConfig.getPref, which the built EventConfig doesn't have; nothing posts it
            /*
            4 -> {

                // first_install_time is written only while it still holds the -1 default, so the
                // first recorded value is kept on later runs.
                EventConfig.getPref(target as Application).let { prefs ->
                    if (prefs.getLong(
                            "first_install_time",
                            -1L
                        ) == -1L
                    ) {
                        prefs.edit()
                            .putLong(
                                "first_install_time",
                                System.currentTimeMillis()
                            ).apply()
                    }
                }
            }
            */

            5 -> {
                val c = target as FastScrollerView
                if (c.recyclerView!!.isAttachedToWindow && c.recyclerView!!.adapter != null) {
                    c.updateItemIndicators()
                }
                // The posted flag is reset even when the update is skipped because the view is
                // detached or has no adapter, so a later change can post again.
                c.isUpdateItemIndicatorsPosted = false
            }

            // left out: kind 6 registers through callbacks.CallbackSource and registry.CallbackRegistry, which the first commit doesn't hold; nothing posts it
            /*
            6 -> {
                val c = target as CallbackSource

                CallbackRouter(c).let { router ->
                    (c.registry as CallbackRegistry).register(router)
                }
            }
            */

            7 -> {
                val c = target as ConsentTimeout
                val onTime = (c.onTimeFlag as AtomicBoolean)
                Log.d(
                    "TimeoutHelper",
                    "onStart: on time ${onTime.get()}"
                )
                // The flag is set before onTimeout is called, so later runs see it and skip the
                // callback.
                if (!onTime.get()) {
                    onTime.set(true)
                    (c.callback as AdCallbackTarget).onTimeout()
                }
            }

            8 -> {
                val c = target as SettingsActivity

                c.binding.row21.let { v ->
                    v.beGone()
                }
            }

            // left out: kind 9 WorkManager's ConstraintTrackingWorker (its private future, delegate, lock and areConstraintsUnmet); no public API
            /*
            9 -> {
                val c = target as ConstraintTrackingWorker
                // Does nothing if the future was already cancelled.
                if (c.future.value is CancellationMarker) {
                    return
                }

                val name = c.inputData
                    .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")

                val logger = Logger.get()
                // A missing or empty delegate class name, or a factory that returns no worker,
                // ends the work as Failure.
                if (name == null || name.length == 0) {
                    logger.error(
                        ConstraintTrackingWorkerTags.TAG,
                        "No worker to delegate to."
                    )
                    c.future.set(ListenableWorker.Result.Failure())
                    return
                }

                c.delegate = c.workerFactory.createWorkerWithDefaultFallback(c.applicationContext, name, c.workerParameters)

                if (c.delegate == null) {
                    logger.debug(
                        ConstraintTrackingWorkerTags.TAG,
                        "No worker to delegate to."
                    )
                    c.future.set(ListenableWorker.Result.Failure())
                    return
                }

                val wm = WorkManagerImpl.getInstance(c.applicationContext)
                val workSpecDao = wm.workDatabase.workSpecDao()
                // The WorkSpec is looked up by this worker's id. Without it there are no
                // constraints to track, so the work fails.
                val workSpec = workSpecDao.getWorkSpec(c.id.toString())

                if (workSpec == null) {
                    c.future.set(ListenableWorker.Result.Failure())
                    return
                }

                val tracker = WorkConstraintsTracker(wm.trackers)
                val job = tracker.listen(
                    workSpec,
                    (wm.workTaskExecutor as TaskExecutorImpl).taskCoroutineDispatcher,
                    c
                )

                // Cancel the constraint listener once the worker's future completes
                c.future.addListener(
                    ActionRunnable(job, 10),
                    PriorityExecutor(3)
                )

                // The delegate starts only if every constraint holds right now. Otherwise Retry is
                // set without starting it.
                if (tracker.areAllConstraintsMet(workSpec)) {
                    logger.debug(
                        ConstraintTrackingWorkerTags.TAG,
                        "Constraints met for delegate $name"
                    )
                    try {

                        val delegated = c.delegate!!.startWork()
                        // The delegate's result is handled on backgroundExecutor once its future
                        // completes.
                        delegated.addListener(
                            FutureListener(3, c, delegated),
                            c.backgroundExecutor
                        )
                    } catch (t: Throwable) {
                        val tag = ConstraintTrackingWorkerTags.TAG
                        val message = "Delegated worker $name threw exception in startWork."
                        logger.debug(tag, message, t)

                        synchronized(c.lock) {
                            // If constraints became unmet while the delegate was starting, its
                            // exception leads to a retry. Otherwise it is a failure.
                            if (c.areConstraintsUnmet) {
                                logger.debug(
                                    ConstraintTrackingWorkerTags.TAG,
                                    "Constraints were unmet, Retrying."
                                )
                                c.future.set(ListenableWorker.Result.Retry())
                            } else {
                                c.future.set(ListenableWorker.Result.Failure())
                            }
                        }
                    }
                } else {
                    logger.debug(
                        ConstraintTrackingWorkerTags.TAG,
                        "Constraints not met for delegate $name. Requesting retry."
                    )
                    c.future.set(ListenableWorker.Result.Retry())
                }
            }
            */

            else -> {
                // Reached with mode 10 from the future listener above, so the constraint-tracking
                // job is cancelled once the worker finishes.
                val c = target as CancellableJob
                c.cancel(null)
            }
        }
    }
}
