package app.conversation.listeners

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.work.e0_2
import androidx.work.s_2
import app.adload.LoadContext
import app.ads.AppOpenLoader
import app.ads.InterstitialLoader
import app.adsupport.NotifyAction
import app.binding.SearchScreenBinding
import app.crypto2.CryptoBridge
import app.data.NoAdsModel
import app.dispatch.DispatchRunnable
import app.emoji.FontMetadataLoader
import app.emoji.LoaderCallback
import app.futures.ResultFuture
import app.http.ApiResponse
import app.http.Call2
import app.http.Callback
import app.nativead.NativeAdHelper
import app.res2.IdRes
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.reward.RewardCallback
import app.storage2.JobRecord
import app.storage2.JobRegistry
import app.ui.click.MultiClickListener
import app.ads.DrawableUtils
import androidx.work.impl.model.generationalId
import appservice.LanguageManager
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
import com.applovin.sdk.AppLovinPostbackListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.hk.draberex.ads.admob.native_new.NativeFullScreenAd
import com.hk.draberex.ads.admob.reward.RewardManagerImpl
import com.hk.draberex.ads.provider.reward.RewardState
import enums.StyleConfig
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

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
        // Every branch returns on its own. Any action outside 0 to 28 falls to the else branch and
        // is handled as a network request metric.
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
                    val name = com.bumptech.glide.c_2.k<MyTextView>(ResourceIds.suggested_contact_name, contactView)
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
                            contactView.setOnClickListener(DispatchClickListener(1, activity, contact))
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
            2 -> {
        com.applovin.impl.adview.a_2.n(owner as com.applovin.impl.adview.a_2, payload as String, extra as String)
    
                return
            }
            3 -> {
        com.applovin.impl.sdk.network.b_2.f(owner as com.applovin.impl.sdk.network.b_2, payload as com.applovin.impl.sdk.network.d_2, extra as AppLovinPostbackListener)
    
                return
            }
            4 -> {
        Utils.e(owner as Callable<*>, payload as Executor, extra as TaskCompletionSource<*>)
    
                return
            }
            5 -> {
        ConfigGetParameterHandler.a(owner as BiConsumer<*, *>, payload as String, extra as ConfigContainer)
    
                return
            }
            6 -> {
        com.vungle.ads.internal.downloader.l_2.a(owner as com.vungle.ads.internal.downloader.l_2, payload as com.vungle.ads.internal.downloader.m_2, extra as com.vungle.ads.internal.downloader.i_2)
    
                return
            }
            7 -> {
        com.vungle.ads.internal.load.g_2.a(owner as com.vungle.ads.internal.load.h_2, payload as Throwable, extra as LoadContext)
    
                return
            }
            8 -> {
        com.vungle.ads.internal.load.g_2.b(owner as com.vungle.ads.internal.load.h_2, payload as LoadContext, extra as com.vungle.ads.internal.network.j)
    
                return
            }
            9 -> {
        com.vungle.ads.internal.load.j.b(owner as File, payload as File, extra as File)
    
                return
            }
            10 -> {
        com.vungle.ads.internal.load.j.a(owner as com.vungle.ads.internal.downloader.d_2, payload as com.vungle.ads.internal.downloader.m_2, extra as File)
    
                return
            }
            11 -> {
        com.vungle.ads.internal.network.l_2.b(owner as com.vungle.ads.internal.network.l_2, payload as String, extra as String)
    
                return
            }
            12 -> {
        com.vungle.ads.internal.util.s_2.a(owner as String, payload as com.vungle.ads.internal.util.s_2, extra as (Any?) -> Unit)
    
                return
            }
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
            14 -> {
        ((owner as StyleConfig).call as Call2).also { call ->
    
            (payload as Callback).also { callback ->
    
                callback.onFailure(call, extra as Throwable)
            }
        }
    
                return
            }
            15 -> {
                val container = owner as FrameLayout
                val appContainer = payload as ViewGroup
                val ad = extra as NativeFullScreenAd
                // The native ad view is destroyed before its container is detached. Clearing
                // ad.container drops the reference to the removed layout.
                container.findViewById<NativeAdView>(IdRes.native_ad_view).destroy()
                appContainer.removeView(container)
                ad.container = null
    
                return
            }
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
            (receiver.binding() as SearchScreenBinding).sideMenu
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
                val cell = (extra as CryptoBridge)
                // The stored runnable, if any, goes to NotifyAction(4), then the cell is cleared
                // so it cannot run again.
                Optional.ofNullable(cell.payload as Runnable?)
                    .ifPresent(NotifyAction(4))
                cell.payload = null
    
                return
            }
            22 -> {
                (owner as AppOpenLoader).trackEvent("ad_load_failed", payload as String)
                val holder = extra as CryptoBridge
                Optional.ofNullable(holder.payload as Runnable?).ifPresent(NotifyAction(4))
                holder.payload = null
    
                return
            }
            23 -> {
        SessionManager.a(owner as SessionManager, payload as Context, extra as PerfSession)
    
                return
            }
            24 -> {
        val rewardManager = owner as RewardManagerImpl
        val dialogCell = payload as CryptoBridge
        val callbackCell = extra as CryptoBridge
        // The showing flag, state and ad are reset first. Both cells are then cleared so neither
        // the dialog nor the callback is used again after dismissal.
        rewardManager.showing = false
        rewardManager.state.i(RewardState.INIT)
        rewardManager.rewardedAd = null
        Log.d("RewardManagerImpl", "onAdDismissedFullScreenContent:  " + dialogCell.payload)
        val cb = callbackCell.payload as RewardCallback?
        callbackCell.payload = null
        DrawableUtils.dismissDialog(dialogCell.payload as Dialog?)
        dialogCell.payload = null
    
                return
            }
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
            27 -> {
        TransportManager.f(owner as TransportManager, payload as GaugeMetric, extra as ApplicationProcessState)
    
                return
            }
            28 -> {
        TransportManager.c(owner as TransportManager, payload as TraceMetric, extra as ApplicationProcessState)
    
                return
            }
            else -> {
        TransportManager.d(owner as TransportManager, payload as NetworkRequestMetric, extra as ApplicationProcessState)
    
            }
        }
    }
}
