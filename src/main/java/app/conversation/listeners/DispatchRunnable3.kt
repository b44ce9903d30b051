package app.conversation.listeners

import android.app.Dialog
// used only by a case left out or staged: import android.content.Context
import android.util.Log
import android.view.View
// used only by a case left out or staged: import android.view.ViewGroup
// used only by a case left out or staged: import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
// left out/staged with their cases: import androidx.work.e0_2
// left out/staged with their cases: import androidx.work.s_2
// left out/staged with their cases: import app.adload.LoadContext
import app.ads.AppOpenLoader
import app.ads.InterstitialLoader
import app.ads.actions.NotifyAction
// used only by a case left out or staged: import app.binding.SearchScreenBinding
import kotlin.jvm.internal.Ref
import app.data.NoAdsModel
// left out/staged with their cases: import app.dispatch.DispatchRunnable
// left out/staged with their cases: import app.emoji.FontMetadataLoader
// left out/staged with their cases: import app.emoji.LoaderCallback
// left out/staged with their cases: import app.futures.ResultFuture
// left out/staged with their cases: import app.http.ApiResponse
// left out/staged with their cases: import app.http.Call2
// left out/staged with their cases: import app.http.Callback
import app.nativead.NativeAdHelper
// used only by a case left out or staged: import app.res2.IdRes
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.reward.RewardCallback
// left out/staged with their cases: import app.storage2.JobRecord
// left out/staged with their cases: import app.storage2.JobRegistry
import app.ui.click.MultiClickListener
import app.ads.DrawableUtils
import androidx.work.impl.model.generationalId
// used only by a case left out or staged: import appservice.LanguageManager
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.utils.SimpleContactsHelper
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.R
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.showErrorToast
import com.android.messenger.color.features.conversation.ConversationsAdapter
import com.android.messenger.color.features.conversation.NewConversationActivity
import com.android.messenger.color.features.thread.ThreadFragment
// used only by a case left out or staged: import com.applovin.sdk.AppLovinPostbackListener
// used only by a case left out or staged: import com.google.android.gms.ads.nativead.NativeAd
// used only by a case left out or staged: import com.google.android.gms.ads.nativead.NativeAdView
// used only by a case left out or staged: import com.google.android.gms.common.util.BiConsumer
// used only by a case left out or staged: import com.google.android.gms.tasks.TaskCompletionSource
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.common.Utils
// used only by a case left out or staged: import com.google.firebase.perf.session.PerfSession
// used only by a case left out or staged: import com.google.firebase.perf.session.SessionManager
// used only by a case left out or staged: import com.google.firebase.perf.transport.TransportManager
// used only by a case left out or staged: import com.google.firebase.perf.v1.ApplicationProcessState
// used only by a case left out or staged: import com.google.firebase.perf.v1.GaugeMetric
// used only by a case left out or staged: import com.google.firebase.perf.v1.NetworkRequestMetric
// used only by a case left out or staged: import com.google.firebase.perf.v1.TraceMetric
// used only by a case left out or staged: import com.google.firebase.remoteconfig.internal.ConfigContainer
// used only by a case left out or staged: import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
// used only by a case left out or staged: import com.hk.draberex.ads.admob.native_new.NativeFullScreenAd
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.reward.RewardState
// left out/staged with their cases: import enums.StyleConfig
// used only by a case left out or staged: import java.io.File
// used only by a case left out or staged: import java.io.IOException
import java.util.ArrayList
import java.util.Optional
// used only by a case left out or staged: import java.util.concurrent.Callable
// used only by a case left out or staged: import java.util.concurrent.ExecutionException
// used only by a case left out or staged: import java.util.concurrent.Executor
// used only by a case left out or staged: import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, selected by [action], on the given arguments.
 */
class DispatchRunnable3(val owner: Any?, val payload: Any?, val extra: Any?, val action: Int) : Runnable {
    /**
     * Each branch casts owner, payload and extra to the types its action code expects. A
     * mismatched pairing throws ClassCastException here at run time, not where the runnable was
     * built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch returns on its own. Any action without a case here (including the left-out
        // and staged ones) falls to the else branch and does nothing.
        when (action) {
            0 -> {
        val adapter = owner as ConversationsAdapter
        val item = payload as ListItem
        val handler = extra as ConversationModel
        adapter.finishActionMode()
        // currentList is read-only, so a mutable copy is edited and the whole list is submitted
        // again. indexOf uses equals; if item is no longer present it returns -1 and the
        // assignment throws IndexOutOfBoundsException.
        val itemList = adapter.currentList.toMutableList()
        itemList[itemList.indexOf(item)] = handler
        adapter.submitConversations(itemList)
    
                return
            }
            1 -> {
                val activity = owner as NewConversationActivity
                val contacts = payload as ArrayList<SimpleContact>
                val onFinish = extra as () -> Unit
        // Old suggestions are cleared first, so a repeated call replaces the row rather than
        // appending to it.
        activity.binding().suggestionsContainer.removeAllViews()
        // With no contacts the scroll view is hidden instead of showing an empty strip.
        if (contacts.isEmpty()) {
            activity.binding().suggestionsScrollview.beGone()
        } else {
            activity.binding().suggestionsScrollview.beVisible()
            contacts.forEach { contact ->
                val contactView = activity.layoutInflater.inflate(LayoutRes.item_suggested_contact, null, false) as RelativeLayout
                // A layout missing either view throws NullPointerException naming the missing ID,
                // rather than failing later.
                val image: ImageView? = androidx.viewbinding.ViewBindings.findChildViewById(contactView, ResourceIds.suggested_contact_image)
                if (image != null) {
                    val name = androidx.viewbinding.ViewBindings.findChildViewById<MyTextView>(contactView, ResourceIds.suggested_contact_name)
                    if (name != null) {
                        name.text = contact.name
                        // Once the activity is destroyed, the contact view is neither loaded nor
                        // added; it is simply dropped.
                        if (!activity.isDestroyed) {
                            SimpleContactsHelper(activity).loadImage(
                                (contact.photoUri ?: ""),
                                image,
                                (contact.name ?: ""),
                                null
                            )
                            activity.binding().suggestionsContainer.addView(contactView)
                            contactView.setOnClickListener(ActionClickListener(1, activity, contact))
                        }
                    } else throw NullPointerException("Missing required view with ID: " + contactView.resources.getResourceName(ResourceIds.suggested_contact_name))
                } else throw NullPointerException("Missing required view with ID: " + contactView.resources.getResourceName(ResourceIds.suggested_contact_image))
            }
        }

        // onFinish runs in every case: after all contacts, on an empty list, and when views were
        // skipped.
        onFinish.invoke()
    
                return
            }
            // left out: kind 2 AppLovin adview internals of a shrunk build; no public API
            /*
            2 -> {
        com.applovin.impl.adview.a_2.n(owner as com.applovin.impl.adview.a_2, payload as String, extra as String)
    
                return
            }
            */
            // left out: kind 3 AppLovin postback internals of a shrunk build; no public API
            /*
            3 -> {
        com.applovin.impl.sdk.network.b_2.f(owner as com.applovin.impl.sdk.network.b_2, payload as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener)
    
                return
            }
            */
            // left out: kind 4 Firebase Crashlytics internals of a shrunk build; no public API
            /*
            4 -> {
        Utils.e(owner as Callable<*>, payload as Executor, extra as TaskCompletionSource<*>)
    
                return
            }
            */
            // left out: kind 5 Firebase Remote Config internals of a shrunk build; no public API
            /*
            5 -> {
        ConfigGetParameterHandler.a(owner as BiConsumer<*, *>, payload as String, extra as ConfigContainer)
    
                return
            }
            */
            // left out: kind 6 Vungle SDK internals (not served); no public API
            /*
            6 -> {
        com.vungle.ads.internal.downloader.l_2.a(owner as com.vungle.ads.internal.downloader.l_2, payload as com.vungle.ads.internal.downloader.m_2, extra as com.vungle.ads.internal.downloader.i_2)
    
                return
            }
            */
            // left out: kind 7 Vungle SDK internals (not served); no public API
            /*
            7 -> {
        com.vungle.ads.internal.load.g_2.a(owner as com.vungle.ads.internal.load.h_2, payload as Throwable, extra as LoadContext)
    
                return
            }
            */
            // left out: kind 8 Vungle SDK internals (not served); no public API
            /*
            8 -> {
        com.vungle.ads.internal.load.g_2.b(owner as com.vungle.ads.internal.load.h_2, payload as LoadContext, extra as com.vungle.ads.internal.network.j)
    
                return
            }
            */
            // left out: kind 9 Vungle SDK internals (not served); no public API
            /*
            9 -> {
        com.vungle.ads.internal.load.j.b(owner as File, payload as File, extra as File)
    
                return
            }
            */
            // left out: kind 10 Vungle SDK internals (not served); no public API
            /*
            10 -> {
        com.vungle.ads.internal.load.j.a(owner as com.vungle.ads.internal.downloader.d_2, payload as com.vungle.ads.internal.downloader.m_2, extra as File)
    
                return
            }
            */
            // left out: kind 11 Vungle SDK internals (not served); no public API
            /*
            11 -> {
        com.vungle.ads.internal.network.l_2.b(owner as com.vungle.ads.internal.network.l_2, payload as String, extra as String)
    
                return
            }
            */
            // left out: kind 12 Vungle SDK internals (not served); no public API
            /*
            12 -> {
        com.vungle.ads.internal.util.s_2.a(owner as String, payload as com.vungle.ads.internal.util.s_2, extra as (Any?) -> Unit)
    
                return
            }
            */
            // left out: kind 13 Retrofit executor-callback internals of a shrunk build; no public API
            /*
            13 -> {
        val call = ((owner as StyleConfig).call as Call2)
        // Cancellation is checked here, when this runs. A call canceled before this point reports
        // an IOException failure even if a response was produced.
        val canceled = call.rawCall.isCanceled()
        val callback = payload as Callback
        if (canceled) {
            callback.onFailure(call, IOException("Canceled"))
        } else {
            callback.onResponse(call, extra as ApiResponse)
        }
    
                return
            }
            */
            // left out: kind 14 Retrofit executor-callback internals of a shrunk build; no public API
            /*
            14 -> {
        ((owner as StyleConfig).call as Call2).also { call ->
    
            (payload as Callback).also { callback ->
    
                callback.onFailure(call, extra as Throwable)
            }
        }
    
                return
            }
            */
            // staged: kind 15 needs NativeFullScreenAd, not built yet (its container is private there)
            /*
            15 -> {
                val container = owner as FrameLayout
                val appContainer = payload as ViewGroup
                val ad = extra as NativeFullScreenAd
                // The native ad view is destroyed before its container is detached. Clearing
                // ad.container drops the reference to the removed layout.
                container.findViewById<NativeAdView>(IdRes.native_ad_view)?.destroy()
                appContainer.removeView(container)
                ad.container = null
    
                return
            }
            */
            // left out: kind 16 Glide/AppLovin internals (obfuscated bitmap scaling helper e0_2.n); no public API
            /*
            16 -> {
                val nativeAd = payload as NativeAd
                val icon = extra as ImageView
                val helper = owner as NativeAdHelper
        try {
            // get() blocks until the image loads, so this branch must run off the main thread; the
            // icon is set by a runnable posted to mainHandler. Int.MIN_VALUE for both sizes asks
            // Glide for the original size.
            val bitmap = com.bumptech.glide.b_2.e(helper.appContext)
                .b()
                .K(nativeAd.images[0].uri)
                .M(Int.MIN_VALUE, Int.MIN_VALUE)
                .get()
            val scaledBitmap = e0_2.n(helper.appContext, bitmap)
            val setIcon = com.applovin.impl.sdk.utils.c_2(icon, scaledBitmap, 1)
                helper.mainHandler.post(DispatchRunnable(7, helper, setIcon))
            } catch (ex: Exception) {
                Log.e("NativeHelper", "onResourceReady: ", ex)
        }
                return
            }
            */
            17 -> {
                val helper = owner as NativeAdHelper
        // Loading is cleared, and a state queued during loading is applied once and then dropped,
        // before the pro ad is filled in.
        helper.loading = false
        helper.pendingState?.let {
            helper.applyState(it)
            helper.pendingState = null
        }
                val buildProAd = payload as NoAdsModel
                val adRoot = extra as View
        helper.populateProAdView(buildProAd, adRoot)
    
                return
            }
            // staged: kind 18 needs NativeAdHelper.populateUnifiedAdView and limitBodyLines, not built yet (the written NativeAdHelper lacks them)
            /*
            18 -> {
                val helper = owner as NativeAdHelper
        // Same ordering as the pro ad branch: queued state is applied before the native ad is
        // shown.
        helper.loading = false
        helper.pendingState?.let {
            helper.applyState(it)
            helper.pendingState = null
        }
        val nativeConfig = helper.nativeConfig
        val nativeAd = payload as NativeAd
        val adRoot = extra as NativeAdView
        helper.populateUnifiedAdView(nativeAd, adRoot, nativeConfig)
        // The container is emptied first so only this ad view remains in it.
        helper.adContainer.removeAllViews()
        helper.adContainer.addView(adRoot)
        helper.nativeAd = nativeAd
        helper.placeholderShown = false
        helper.limitBodyLines(adRoot, nativeAd)
    
                return
            }
            */
            19 -> {
                val activity = owner as BaseSimpleActivity
                val throwable = payload as Error
                val threadFragment = extra as ThreadFragment
        // Falls back to a generic message when the error carries none.
        val message = throwable.localizedMessage
            ?: threadFragment.getString(R.string.unknown_error_occurred)
        activity.showErrorToast(message)
    
                return
            }
            20 -> {
                val receiver = owner as ThreadFragment
                val numbers = payload as ArrayList<*>
                val activity = extra as FragmentActivity
        val threadSelectionSideMenu =
            receiver.binding.messageHolder
        threadSelectionSideMenu.threadSelectSimIcon.beVisible()
        threadSelectionSideMenu.threadSelectSimNumber.beVisible()

        // With no contact views the SIM icon gets no click listener, so a tap does nothing.
        if (!receiver.contactViews.isEmpty()) {
            threadSelectionSideMenu.threadSelectSimIcon
                .setOnClickListener(MultiClickListener(receiver, numbers, activity, 4))
        } else {
            threadSelectionSideMenu.threadSelectSimIcon.setOnClickListener(null)
        }
        // pendingActionType is used as an index into contactViews. An out-of-range index is caught
        // and logged, and the number text keeps its previous value.
        try {
            threadSelectionSideMenu.threadSelectSimNumber.text =
                receiver.contactViews.get(receiver.pendingActionType).id.toString()
        } catch (e: Exception) {
            Log.e("Thread_Fragment", "error availableSIM", e)
        }
    
                return
            }
            21 -> {
                val loader = owner as InterstitialLoader
                Log.d("InterFloorsAdLoader", "loadAd: load failed")
                loader.trackEvent("ad_load_failed", payload as String)
                val cell = (extra as Ref.ObjectRef<Any?>)
                // The stored runnable, if any, goes to NotifyAction(4), then the cell is cleared
                // so it cannot run again.
                Optional.ofNullable(cell.element as Runnable?)
                    .ifPresent(NotifyAction(4))
                cell.element = null
    
                return
            }
            22 -> {
                (owner as AppOpenLoader).trackEvent("ad_load_failed", payload as String)
                val holder = extra as Ref.ObjectRef<Any?>
                Optional.ofNullable(holder.element as Runnable?).ifPresent(NotifyAction(4))
                holder.element = null
    
                return
            }
            // left out: kind 23 Firebase Performance SessionManager internals; no public API
            /*
            23 -> {
        SessionManager.a(owner as SessionManager, payload as Context, extra as PerfSession)
    
                return
            }
            */
            24 -> {
        val rewardManager = owner as RewardManagerImpl
        val dialogCell = payload as Ref.ObjectRef<Any?>
        val callbackCell = extra as Ref.ObjectRef<Any?>
        // The showing flag, state and ad are reset first. Both cells are then cleared so neither
        // the dialog nor the callback is used again after dismissal.
        rewardManager.showing = false
        rewardManager.state.value = RewardState.INIT
        rewardManager.rewardedAd = null
        Log.d("RewardManagerImpl", "onAdDismissedFullScreenContent:  " + dialogCell.element)
        val cb = callbackCell.element as RewardCallback?
        callbackCell.element = null
        DrawableUtils.dismissDialog(dialogCell.element as Dialog?)
        dialogCell.element = null
    
                return
            }
            // left out: kind 25 WorkManager Processor internals of a shrunk build; no public API
            /*
            25 -> {
                val registry = owner as JobRegistry
                val wrapper = payload as ResultFuture
                val entry = extra as JobRecord
        // Stays true if the future was interrupted or failed, so such a job is reported as needing
        // a reschedule.
        var reschedule = true
        try {
            reschedule = wrapper.get() as Boolean
        } catch (_: InterruptedException) {
        } catch (_: ExecutionException) {
        }
        // Lookup, removal and listener notification happen under the registry lock, so no other
        // thread sees the job removed but not yet reported.
        synchronized(registry.lock) {
            val spec = entry.spec.generationalId()
            val specId = spec.id
            // Identity comparison removes the entry only if this same record is still registered;
            // a newer job under the same id is left in place.
            if (registry.getJob(specId) === entry) {
                registry.removeJob(specId)
            }
            s_2.d().a(JobRegistry.TAG, JobRegistry::class.java.simpleName + " " + specId + " executed; reschedule = " + reschedule)
                    for (listener in registry.listeners) {
                        listener.onExecuted(spec, reschedule)
            }
        }
                return
            }
            */
            // left out: kind 26 EmojiCompat font-loading internals of a shrunk build; no public API
            /*
            26 -> {
        val configLoader = owner as LanguageManager
        val loaderCallback = payload as com.bumptech.glide.d_2
        val threadRef = extra as ThreadPoolExecutor
        try {
            val config = com.bumptech.glide.c_2.j(configLoader.context)
                ?: throw RuntimeException("EmojiCompat font provider not available on this device."
            )
            val metadataLoader = config.loader as FontMetadataLoader
            // The executor is set under the loader's lock, before load is called, so the load uses
            // this pool.
            synchronized(metadataLoader.lock) {
                metadataLoader.executor = threadRef
                        }
            config.loader.load(LoaderCallback(loaderCallback, threadRef))
        } catch (t: Throwable) {
            loaderCallback.s(t)
            threadRef.shutdown()
        }
    
                return
            }
            */
            // left out: kind 27 Firebase Performance TransportManager internals; no public API
            /*
            27 -> {
        TransportManager.f(owner as TransportManager, payload as GaugeMetric, extra as ApplicationProcessState)
    
                return
            }
            */
            // left out: kind 28 Firebase Performance TransportManager internals; no public API
            /*
            28 -> {
        TransportManager.c(owner as TransportManager, payload as TraceMetric, extra as ApplicationProcessState)
    
                return
            }
            */
            // left out: else Firebase Performance TransportManager internals; no public API
            /*
            else -> {
        TransportManager.d(owner as TransportManager, payload as NetworkRequestMetric, extra as ApplicationProcessState)
    
            }
            */
            else -> {}
        }
    }
}
