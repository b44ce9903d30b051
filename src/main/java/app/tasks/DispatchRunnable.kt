package app.tasks

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
// used only by a case left out or staged: import android.view.ViewGroup
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.android.messenger.color.app.messaging.sendMessageCompat
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.database.messages.entities.Attachment
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.models.AttachmentSelection
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.features.thread.AttachmentsAdapter
// used only by a case left out or staged: import com.applovin.adview.AppLovinAdView
// used only by a case left out or staged: import com.applovin.adview.AppLovinAdViewDisplayErrorCode
// used only by a case left out or staged: import com.applovin.adview.AppLovinAdViewEventListener
// used only by a case left out or staged: import com.applovin.adview.AppLovinFullscreenAdViewObserver
// left out with their cases: import com.applovin.impl.d5
// left out with their cases: import com.applovin.impl.gc_2
// left out with their cases: import com.applovin.impl.la_2
// left out with their cases: import com.applovin.impl.ma
// left out with their cases: import com.applovin.impl.sdk.j
// used only by a case left out or staged: import com.applovin.impl.sdk.utils.ImageViewUtils
// left out with their cases: import com.applovin.impl.tb_2
// left out with their cases: import com.applovin.impl.v_2
// used only by a case left out or staged: import com.applovin.sdk.AppLovinAd
// left out with their cases: import com.vungle.ads.internal.downloader.m_2
// left out with their cases: import com.vungle.ads.internal.downloader.n_2
// left out with their cases: import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
// left out with their cases: import com.vungle.ads.internal.load.BaseAdLoader
// left out with their cases: import com.vungle.ads.internal.load.d_2
// left out with their cases: import com.vungle.ads.internal.load.i_2
// left out with their cases: import com.vungle.ads.internal.load.k
// left out with their cases: import com.vungle.ads.internal.util.y_2
// used only by a case left out or staged: import java.io.File
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import app.runnables.PostedRunnable
import app.nativead.NativeAdHelper
// used only by a case left out or staged: import app.res2.StringRes
import app.res4.StringResources
import app.ads.AdHandle
import app.ads.OpenAdsManager
import app.ads.OpenAdsManager2
import app.ads.ResumeAdsManager
import app.startup.LoadingAdsDialog
import ads.AdManager
import ads.RemoteConfig
import app.ads.actions.NotifyAction
import app.ads.tasks.AdCallbackTarget
import binding.MediaPreviewBinding
import com.bumptech.glide.Glide
import app.filetransfer.CopyMoveResultHandler
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.model.WorkGenerationalId
// left out with their cases: import app.transport.TransportContext
// left out with their cases: import app.transport.TransportEvent
// left out with their cases: import app.transport.callback.ScheduleCallback
// left out with their cases: import app.transport.scheduling.EventScheduler
// left out with their cases: import app.transport.backend.DefaultTransportBackend
// left out with their cases: import app.transport.persistence.EventStoreGuard

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val fourth: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * The primary constructor takes fourth before third, so here hashedEvents lands in fourth and
     * adNetworks in third, which is where kind 3 reads them back.
     */
    // left out with kind 3: AppLovin internals; no public API
    /*
    constructor(manager: ma, activity: la_2, adNetworks: Any?, hashedEvents: List<Int>) :
        this(manager, activity, hashedEvents, adNetworks, 3)
    */

    /**
     * frameLayout fills fourth and dialogFragment fills third, matching the casts in kind 5.
     */
    // left out with kind 5: AppLovin internals; no public API
    /*
    constructor(handler: tb_2, context: Context, dialogFragment: AppLovinFullscreenAdViewObserver, frameLayout: ViewGroup) :
        this(context, handler, frameLayout, dialogFragment, 5)
    */

    /**
     * workers go to fourth and workDatabase to third, matching the casts in kind 16.
     */
    // left out with kind 16: WorkManager internals; no public API
    /*
    constructor(workers: List<Scheduler>, stopReason: WorkGenerationalId, workManagerImpl: androidx.work.c_2, workDatabase: WorkDatabase) :
        this(stopReason, workManagerImpl, workers, workDatabase, 16)
    */

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts the slots to the types its constructor call stored, so a kind paired
        // with the wrong argument order fails with ClassCastException at run time.
        when (kind) {
            0 -> {
                val context = first as Context
                val message = second as Message
                val forwardServiceHandles = fourth as List<String>
                val pendingUris = third as List<Attachment>

                context.sendMessageCompat(
                    message.body,
                    forwardServiceHandles,
                    message.subscriptionId,
                    pendingUris
                )
            }

            // left out: kind 1 AppLovin SDK internals of a shrunk build; no public API
            /*
            1 -> {
                val service = first as d5
                val serviceHandler = second as com.applovin.impl.adview.a_2
                val containerView = fourth as Activity
                val intent = third as String

                d5.b(service, serviceHandler, containerView, intent)
            }
            */

            // left out: kind 2 AppLovin SDK internals of a shrunk build; no public API
            /*
            2 -> {
                val eventListener = first as AppLovinAdViewEventListener
                val adData = second as AppLovinAd
                val containerView = fourth as AppLovinAdView
                val errorCode = third as AppLovinAdViewDisplayErrorCode

                gc_2.P(eventListener, adData, containerView, errorCode)
            }
            */

            // left out: kind 3 AppLovin SDK internals of a shrunk build; no public API
            /*
            3 -> {
                val activity = first as ma
                val adInfo = second as la_2
                val adNetworks = third as Any?
                val hashedEvents = fourth as List<Int>

                ma.b(activity, adInfo, adNetworks, hashedEvents)
            }
            */

            // left out: kind 4 AppLovin SDK internals of a shrunk build; no public API
            /*
            4 -> {
                val bridge = first as j
                val context = second as String
                val imageView = fourth as ImageView
                val bitmap = third as Uri

                ImageViewUtils.d(bridge, context, imageView, bitmap)
            }
            */

            // left out: kind 5 AppLovin SDK internals of a shrunk build; no public API
            /*
            5 -> {
                val context = first as Context
                val handler = second as tb_2
                val dialogFragment = third as AppLovinFullscreenAdViewObserver
                val frameLayout = fourth as ViewGroup

                tb_2.b(handler, context, dialogFragment, frameLayout)
            }
            */

            // left out: kind 6 AppLovin SDK internals of a shrunk build; no public API
            /*
            6 -> {
                val context = first as v_2
                val eventListener = second as v_2.b_2
                val appId = third as String
                val adId = fourth as String

                v_2.a(context, eventListener, appId, adId)
            }
            */

            // left out: kind 7 Vungle SDK internals (not served); no public API
            /*
            7 -> {
                val assetDownloader = first as File
                val fairBidLoader = second as d_2
                val serviceHandler = fourth as m_2
                val assetsList = third as BaseAdLoader

                d_2.a(assetDownloader, fairBidLoader, serviceHandler, assetsList)
            }
            */

            // left out: kind 8 Vungle SDK internals (not served); no public API
            /*
            8 -> {
                val listener = first as i_2
                val callbackState = second as y_2
                val publisher = third as VungleThreadPoolExecutor
                val fairBidListener = fourth as n_2

                // The fourth slot is passed before the third, unlike the slot order used by kinds
                // 7 and 3.
                k.a(listener, callbackState, fairBidListener, publisher)
            }
            */

            9 -> {
                val totalPaths = first as ArrayList<*>
                val activity = second as BaseSimpleActivity
                val fileCountToCopy = fourth as Ref.IntRef
                val destinationPath = third as String

                // With no paths, the success flag holds only when the expected count is zero.
                // Otherwise it holds when the count does not exceed the path list size, e.g. count
                // 2 of 3 paths gives true, and the last flag is true only for a single path.
                if (totalPaths.isEmpty()) {
                    CopyMoveResultHandler(activity).onCopyMoveResult(
                        destinationPath, false, fileCountToCopy.element == 0, false
                    )
                } else {
                    CopyMoveResultHandler(activity).onCopyMoveResult(
                        destinationPath, false, fileCountToCopy.element <= totalPaths.size,
                        totalPaths.size == 1
                    )
                }
            }

            10 -> {
                val callbackState = second as String
                val imageView = fourth as ImageView
                val nativeAdHelper = first as NativeAdHelper
                val placeHolder = third as Int?
                val handler = nativeAdHelper.mainHandler

                // futureSize.get() blocks until Glide finishes, so this branch must run off the
                // main thread. Only the view update is posted to the handler.
                try {
                    // Load the bitmap synchronously, then apply it on the main handler
                    val futureSize = Glide.with(nativeAdHelper.appContext)
                        .asBitmap()
                        .load(callbackState)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)

                    val bitmap = futureSize.get() as Bitmap
                    val imageViewState = Runnable { imageView.setImageBitmap(bitmap) }

                    handler.post(PostedRunnable(7, nativeAdHelper, imageViewState))

                } catch (e: Exception) {
                    Log.w("NativeHelper", "populateProAdView: ", e)
                    // With no placeholder, a failed load leaves the view untouched.
                    if (placeHolder != null) {
                        val placeholderAction = PostedRunnable(8, imageView, placeHolder)
                        handler.post(PostedRunnable(7, nativeAdHelper, placeholderAction))
                    }
                }

            }

            11 -> {
                val attachment = second as AttachmentSelection
                val bitmap = fourth as AttachmentsAdapter
                val uri = third as MediaPreviewBinding
                val replacementUri = first as Uri?

                val shouldLoadThumbnail = replacementUri == attachment.uri
                // Same uri back means no replacement was produced. The existing entry is marked
                // ready in place, and find leaves the list alone if no entry matches.
                if (shouldLoadThumbnail) {
                    bitmap.attachments.find { it.uri == attachment.uri }?.isPending = false
                    bitmap.loadThumbnail(uri, attachment)
                } else if (replacementUri == null) {
                    bitmap.activity.toast(StringResources.compress_error)
                    bitmap.removeAttachment(attachment)
                } else {
                    // The old entry is removed before the copy is added, so the list never holds
                    // both uris.
                    bitmap.attachments.remove(attachment)
                    bitmap.addAttachment(attachment.copy(uri = replacementUri, isPending = false))
                }
                // Runs on all three paths above.
                bitmap.onRemoveClick()
            }

            12 -> {
                val adHandle = second as AdHandle
                val manager = first as OpenAdsManager
                val circularContext = third as Ref.ObjectRef<Any?>

                // The callback is detached before the manager state is cleared, so this dismissal
                // is handled once per ad.
                adHandle.setFullScreenContentCallback(null)
                manager.adHandle = null
                manager.showing = false
                val impl = fourth as AdCallbackTarget?
                Log.d("OpenAdsManagerImpl", "onAdDismissedFullScreenContent. $impl")
                // When the remote flag is true, the controller is not told of the dismissal.
                if (!RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdManager.getInstance().getController().onAdDismissed()
                }
                // Listeners are notified only when a target was supplied.
                Optional.ofNullable(impl).ifPresent(NotifyAction(14))
                OpenAdsManager.dismissAdDialog(circularContext.element as LoadingAdsDialog?)
                // Cleared after dismissing so a later run finds no dialog to close twice.
                circularContext.element = null
            }

            13 -> {
                val adHandle = second as AdHandle
                val manager = first as OpenAdsManager2
                val circularContext = third as Ref.ObjectRef<Any?>
                // Same order as kind 12, applied to OpenAdsManager2.
                adHandle.setFullScreenContentCallback(null)
                manager.ad = null
                manager.showing = false
                val impl = fourth as AdCallbackTarget?
                Log.d("OpenOrInterAdsManager", "onAdDismissedFullScreenContent. $impl")
                if (!RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdManager.getInstance().getController().onAdDismissed()
                }
                Optional.ofNullable(impl).ifPresent(NotifyAction(14))
                OpenAdsManager2.dismissDialog(circularContext.element as LoadingAdsDialog?)
                circularContext.element = null
            }

            14 -> {
                val manager = first as ResumeAdsManager
                val isFinished = second as AtomicBoolean
                // Once the flag is set, later runs of this timeout do nothing.
                if (!isFinished.get()) {
                    manager.trackSplashResume("timeout", true)
                    // Set before showAd, so the flag is already true while the ad is shown.
                    isFinished.set(true)
                    val refActivity = fourth as Ref.ObjectRef<Any?>
                    val activity = refActivity.element as Activity?
                    val dialog = third as Ref.ObjectRef<Any?>
                    manager.showAd(activity, false, dialog.element as Dialog?)
                    // Both holders are emptied after the show call so the activity and dialog are
                    // not kept alive by them.
                    dialog.element = null
                    refActivity.element = null
                }
            }

            16 -> {
                val stopReason = first as WorkGenerationalId
                val workManagerImpl = second as androidx.work.Configuration
                val workDatabase = third as WorkDatabase
                val workers = fourth as List<Scheduler>

                // Every scheduler cancels the work spec id before the shared schedule call runs,
                // so no scheduler keeps the stale generation.
                for (worker in workers) {
                    worker.cancel(stopReason.workSpecId)
                }
                Schedulers.schedule(workManagerImpl, workDatabase, workers)
            }

            // left out: else Google datatransport DefaultScheduler internals; no public API
            /*
            else -> {
                // Any kind not listed above, including values past 16, runs this branch.
                val manager = second as TransportContext
                val extras = fourth as ScheduleCallback
                val appContext = third as TransportEvent
                val bridge = first as EventScheduler

                EventScheduler.LOGGER.let { logger ->

                    try {
                        val transport = bridge.backendRegistry.get(manager.backendName)
                        // An unregistered backend is reported through the callback as
                        // IllegalArgumentException and is never thrown.
                        if (transport == null) {
                            val message = "Transport backend '" + manager.backendName + "' is not registered"
                            logger.warning(message)
                            extras.onSchedule(IllegalArgumentException(message))
                        } else {
                            // The event is decorated by the backend before it is persisted, and
                            // the write runs inside the store guard's critical section.
                            val originalPayload = (transport as DefaultTransportBackend).decorate(appContext)

                            (bridge.guard as EventStoreGuard).runCriticalSection(
                                androidx.transition.h_2(bridge, manager, originalPayload, 7)
                            )
                            // A null argument signals success. Each path reports to the callback
                            // exactly once.
                            extras.onSchedule(null)
                        }
                    } catch (e: Exception) {
                        // Errors are logged and passed to the callback instead of being thrown out
                        // of run().
                        logger.warning("Error scheduling event ${e.message}")
                        extras.onSchedule(e)
                    }
                }
            }
            */
            else -> {}
        }
    }
}
