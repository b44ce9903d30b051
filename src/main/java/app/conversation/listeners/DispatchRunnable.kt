package app.conversation.listeners

// used only by a case left out or staged: import android.adservices.topics.GetTopicsRequest
// used only by a case left out or staged: import android.app.Activity
// used only by a case left out or staged: import android.content.Context
// used only by a case left out or staged: import android.view.MotionEvent
// used only by a case left out or staged: import android.webkit.WebView
// used only by a case left out or staged: import androidx.activity.ComponentActivity
// left out with their cases: import androidx.room.h0_2
// used only by a case left out or staged: import app.diff.IndexedBase
// used only by a case left out or staged: import app.diff.WallpaperItem
// left out with their cases: import callbacks.PlatformCallback
import com.android.messenger.color.core.base_simple.extensions.postRefreshMessages
import com.android.messenger.color.core.database.messages.entities.Conversation
import com.android.messenger.color.core.models.SimpleContact
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.conversation.RecycleBinConversationsAdapter
// used only by a case left out or staged: import com.android.messenger.color.features.custom_theme.background.BackgroundChatFragment
// used only by a case left out or staged: import com.android.messenger.color.features.custom_theme.background.BackgroundHomeFragment
// used only by a case left out or staged: import com.applovin.adview.AppLovinFullscreenActivity
// left out with their cases: import com.applovin.impl.p9_2
// used only by a case left out or staged: import com.applovin.sdk.AppLovinAd
// used only by a case left out or staged: import com.applovin.sdk.AppLovinBidTokenCollectionListener
// used only by a case left out or staged: import com.applovin.sdk.AppLovinSdkInitializationConfiguration
// used only by a case left out or staged: import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
// used only by a case left out or staged: import com.applovin.impl.sdk.NativeCrashReporter
// used only by a case left out or staged: import com.applovin.impl.sdk.AppLovinAdServiceImpl
// used only by a case left out or staged: import com.google.firebase.perf.metrics.AppStartTrace
// used only by a case left out or staged: import com.google.firebase.perf.v1.TraceMetric
// left out with their cases: import com.vungle.ads.VungleError
// left out with their cases: import com.vungle.ads.internal.VungleInitializer
// left out with their cases: import com.vungle.ads.internal.load.BaseAdLoader
// used only by a case left out or staged: import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener

/**
 * kind decides what target and argument must be. A mismatch throws ClassCastException only when
 * run, not when built.
 */
class DispatchRunnable(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val convFragment = target as ConversationFragment
                @Suppress("UNCHECKED_CAST")
                val addedContacts = argument as ArrayList<SimpleContact>

                // Give conversations that match an added contact the contact's name
                val itemsFlow: kotlinx.coroutines.flow.MutableStateFlow<List<ListItem>> = convFragment.getViewModel().conversationItems
                // Unchecked cast: the element type is checked only as each item is read.
                @Suppress("UNCHECKED_CAST")
                val items = itemsFlow.value as List<ListItem>

                val changed = ArrayList<Int>()

                // Only the first conversation whose number the contact has is renamed. Later ones
                // with the same number keep their title.
                for (newContact in addedContacts) {
                    var itemIndex = -1
                    for (i in items.indices) {
                        val item = items[i]
                        if (item is ConversationModel && newContact.doesHavePhoneNumber(item.conversation.phoneNumber)) {
                            itemIndex = i
                            break
                        }
                    }

                    // A null or empty name never overwrites a title.
                    val name = newContact.name ?: ""
                    if (itemIndex >= 0 && name.isNotEmpty()) {
                        val model = items[itemIndex] as ConversationModel?
                        if (model != null) {
                            val conversation = model.conversation
                            // Custom titles are kept, but the index is still recorded, so adapters
                            // refresh anyway.
                            if (!conversation.usesCustomTitle) {
                                conversation.title = name
                            }
                            changed.add(itemIndex)
                        }
                    }
                }

                // The same list instance is passed back after its conversations were edited in
                // place.
                itemsFlow.value = items

                // Adapters are notified only when at least one added contact matched.
                if (changed.isNotEmpty()) {
                    convFragment.notifyAdapters()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val conversations = target as List<Conversation>
                val adapter = argument as RecycleBinConversationsAdapter

                // Selection is matched by each conversation's hashCode.
                val hasSelected = conversations.any { conv ->
                    adapter.layoutType.contains(conv.hashCode())
                }

                if (hasSelected) {
                    adapter.updateItems(conversations)

                    if (conversations.isEmpty()) {
                        postRefreshMessages()
                    }
                } else {
                    // An empty list also lands here, since any() is false for it.
                    postRefreshMessages()
                    adapter.finishActionMode()
                }
            }
            // left out: kind 2 Room transaction-executor internals of a shrunk build; no public API
            /*
            2 -> {
                val task = target as Runnable
                val wrapper = argument as h0_2
                // wrapper.a() runs even if the task throws, and the exception still propagates.
                try {
                    task.run()
                } finally {
                    wrapper.a()
                }
            }
            */
            // staged: kind 3 (the chat background sheet's scroll to its selection) needs a scrolled flag
            // (hasScrolledToSelected) that no view model has; the sheet submits its list without it
            /*
            3 -> {
                // Scroll to the selected wallpaper once, after the data loads
                @Suppress("UNCHECKED_CAST")
                val result = target as List<IndexedBase>
                val fragment = argument as BackgroundChatFragment
                // The result is -1 when no wallpaper is selected or none in the list matches.
                val pos = result.indexOfFirst { item ->
                    item is WallpaperItem &&
                    fragment.backgroundAdapter.selectedWallpaper()?.wallpaperId == item.wallpaper.wallpaperId
                }
                // The flag lives in the view model, so the list scrolls once while it stays true,
                // not on each reload.
                if (pos >= 0 && !fragment.getViewModel().hasScrolledToSelected) {
                    fragment.binding.recyclerView.scrollToPosition(pos)
                    fragment.getViewModel().hasScrolledToSelected = true
                }
            }
            */
            // Same as kind 3, for the home background.
            // staged: kind 4 (the home background sheet's scroll to its selection) needs a scrolled flag
            // (hasScrolledToSelected) that no view model has; the sheet submits its list without it
            /*
            4 -> {
                // Scroll to the selected wallpaper once, after the data loads
                @Suppress("UNCHECKED_CAST")
                val result = target as List<IndexedBase>
                val fragment = argument as BackgroundHomeFragment
                val pos = result.indexOfFirst { item ->
                    item is WallpaperItem &&
                    fragment.backgroundAdapter.selectedWallpaper()?.wallpaperId == item.wallpaper.wallpaperId
                }
                if (pos >= 0 && !fragment.getViewModel().hasScrolledToSelected) {
                    fragment.binding.recyclerView.scrollToPosition(pos)
                    fragment.getViewModel().hasScrolledToSelected = true
                }
            }
            */
            // left out: kind 5 AppLovin SDK internals of a shrunk build; no public API
            /*
            5 -> {
                // Kinds 5 to 28 cast to nullable types and forward both values to a single static
                // call. A null passes the cast.
                val activity = target as AppLovinFullscreenActivity?
                val delayMillis = argument as Long?
                AppLovinFullscreenActivity.b(activity, delayMillis)
            }
            */
            // left out: kind 6 AppLovin SDK internals of a shrunk build; no public API
            /*
            6 -> {
                val helper = target as com.applovin.impl.adview.a_2?
                val ad = argument as AppLovinAd?
                com.applovin.impl.adview.a_2.o(helper, ad)
            }
            */
            // left out: kind 7 AppLovin SDK internals of a shrunk build; no public API
            /*
            7 -> {
                val helper = target as com.applovin.impl.adview.a_2?
                val event = argument as MotionEvent?
                com.applovin.impl.adview.a_2.a(helper, event)
            }
            */
            // left out: kind 8 AppLovin SDK internals of a shrunk build; no public API
            /*
            8 -> {
                val helper = target as com.applovin.impl.adview.a_2?
                val webView = argument as WebView?
                com.applovin.impl.adview.a_2.u(helper, webView)
            }
            */
            // left out: kind 9 AppLovin SDK internals of a shrunk build; no public API
            /*
            9 -> {
                val service = target as AppLovinAdServiceImpl?
                val callback = argument as p9_2?
                AppLovinAdServiceImpl.c(service, callback)
            }
            */
            // left out: kind 10 AppLovin SDK internals of a shrunk build; no public API
            /*
            10 -> {
                val reporter = target as NativeCrashReporter?
                val crash = argument as com.applovin.impl.sdk.e_2.b_2?
                NativeCrashReporter.a(reporter, crash)
            }
            */
            // left out: kind 11 AppLovin SDK internals of a shrunk build; no public API
            /*
            11 -> {
                val widget = target as com.applovin.impl.sdk.i_2?
                val activity = argument as Activity?
                com.applovin.impl.sdk.i_2.d(widget, activity)
            }
            */
            // left out: kind 12 AppLovin SDK internals of a shrunk build; no public API
            /*
            12 -> {
                val widget = target as com.applovin.impl.sdk.i_2?
                val message = argument as String?
                com.applovin.impl.sdk.i_2.a(widget, message)
            }
            */
            // left out: kind 13 AppLovin SDK internals of a shrunk build; no public API
            /*
            13 -> {
                val init = target as com.applovin.impl.sdk.j?
                val config = argument as AppLovinSdkInitializationConfiguration?
                com.applovin.impl.sdk.j.k(init, config)
            }
            */
            // left out: kind 14 AppLovin SDK internals of a shrunk build; no public API
            /*
            14 -> {
                val manager = target as com.applovin.impl.sdk.k?
                val listener = argument as AppLovinBidTokenCollectionListener?
                com.applovin.impl.sdk.k.a(manager, listener)
            }
            */
            // left out: kind 15 AppLovin SDK internals of a shrunk build; no public API
            /*
            15 -> {
                val manager = target as com.applovin.impl.sdk.m_2?
                val ms = argument as Long?
                com.applovin.impl.sdk.m_2.a(manager, ms)
            }
            */
            // left out: kind 16 AppLovin SDK internals of a shrunk build; no public API
            /*
            16 -> {
                val controller = target as com.applovin.impl.sdk.nativeAd.b_2?
                val ad = argument as AppLovinNativeAdImpl?
                com.applovin.impl.sdk.nativeAd.b_2.e(controller, ad)
            }
            */
            // left out: kind 17 AppLovin SDK internals of a shrunk build; no public API
            /*
            17 -> {
                val manager = target as com.applovin.impl.sdk.q_2?
                val sdkTopics = argument as List<*>?
                com.applovin.impl.sdk.q_2.e(manager, sdkTopics)
            }
            */
            // left out: kind 18 AppLovin SDK internals of a shrunk build; no public API
            /*
            18 -> {
                val manager = target as com.applovin.impl.sdk.q_2?
                val url = argument as String?
                com.applovin.impl.sdk.q_2.c(manager, url)
            }
            */
            // left out: kind 19 AppLovin SDK internals of a shrunk build; no public API
            /*
            19 -> {
                val manager = target as com.applovin.impl.sdk.q_2?
                val request = argument as GetTopicsRequest?
                com.applovin.impl.sdk.q_2.a(manager, request)
            }
            */
            // left out: kind 20 AppLovin SDK internals of a shrunk build; no public API
            /*
            20 -> {
                val adapter = target as AppLovinAdapterAdViewListener?
                val ad = argument as AppLovinAd?
                AppLovinAdapterAdViewListener.a(adapter, ad)
            }
            */
            // left out: kind 21 Firebase Performance AppStartTrace internals; no public API
            /*
            21 -> {
                val appStartTrace = target as AppStartTrace?
                val builder = argument as TraceMetric.Builder?
                AppStartTrace.a(appStartTrace, builder)
            }
            */
            // left out: kind 22 Vungle SDK internals (not served); no public API
            /*
            22 -> {
                val eventListener = target as com.vungle.ads.internal.g_2?
                val error = argument as VungleError?
                com.vungle.ads.internal.f_2.e(eventListener, error)
            }
            */
            // left out: kind 23 Vungle SDK internals (not served); no public API
            /*
            23 -> {
                val initializer = target as VungleInitializer?
                val error = argument as VungleError?
                VungleInitializer.a(initializer, error)
            }
            */
            // left out: kind 24 Vungle SDK internals (not served); no public API
            /*
            24 -> {
                val loader = target as BaseAdLoader?
                val request = argument as com.vungle.ads.internal.downloader.m_2?
                com.vungle.ads.internal.load.d_2.b(loader, request)
            }
            */
            // left out: kind 25 Vungle SDK internals (not served); no public API
            /*
            25 -> {
                val loader = target as com.vungle.ads.internal.network.l_2?
                val ua = argument as String?
                com.vungle.ads.internal.network.l_2.a(loader, ua)
            }
            */
            // left out: kind 26 Vungle SDK internals (not served); no public API
            /*
            26 -> {
                val platform = target as com.vungle.ads.internal.platform.b_2?
                val callback = argument as PlatformCallback?
                com.vungle.ads.internal.platform.b_2.a(platform, callback)
            }
            */
            // left out: kind 27 Vungle SDK internals (not served); no public API
            /*
            27 -> {
                val view = target as com.vungle.ads.internal.ui.j?
                val webView = argument as WebView?
                com.vungle.ads.internal.ui.j.b(view, webView)
            }
            */
            // left out: kind 28 Vungle SDK internals (not served); no public API
            /*
            28 -> {
                val context = target as Context?
                val result = argument as com.vungle.ads.internal.util.h_2?
                com.vungle.ads.internal.util.h_2.b(context, result)
            }
            */
            // left out: else androidx.activity ComponentActivity internals; no public API
            /*
            else -> {
                // Non-null casts: a null target or argument throws here.
                val activity = target as ComponentActivity
                val dispatcher = argument as androidx.activity.a_2
                ComponentActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
            }
            */
            else -> {}
        }
    }
}
