package app.conversation.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.io.File
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.android.messenger.color.features.custom_theme.background.BackgroundHomeFragment
import com.android.messenger.color.features.custom_theme.background.BackgroundChatFragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import app.conversation.binding.LanguageItemBinding
import ads.AdManager
import app.reward.RewardCallback
import com.android.messenger.color.core.ads.ump.AppConsentManager
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.utility.extensions.hideKeyboard
import com.android.messenger.color.features.conversation.ConversationFragment
import com.android.messenger.color.features.conversation.openArchivedConversations
import com.android.messenger.color.features.conversation.openRecycleBin
import com.android.messenger.color.features.explore.NewThemeExploreFragment
import com.android.messenger.color.features.font.ChooseFontFragment
import com.android.messenger.color.features.my_theme.MyThemesFragment
import com.android.messenger.color.features.private_messages.PrivateMessagesFragment
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.hk.draberex.startpage.language.applyStyles
import enums.ViewUtils
import kotlin.jvm.internal.Ref
import messenger.R
import app.billing.ProductDetailsCallback
import com.hk.draberex.ads.billing.models.AppProductDetails
import com.hk.draberex.ads.billing.ui.PurchaseViewModel as ProductDetailsLoader
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.hk.draberex.ads.provider.nativead.NativeType
import com.hk.draberex.startpage.startpage.BaseStartPageActivity
import com.hk.draberex.startpage.startpage.applyStyle
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator
import app.startpage.intro.IntroAdapter as StartPageAdapter
import app.startpage.intro.IntroViewHolder as StartPageViewHolder
import startpage.R as StartPageR
import com.hk.draberex.ads.provider.common.AdsUtils.dpToPx
/* Used only by the cases below that stand in block comments (left out or staged):
// used only by a case left out or staged: import android.database.sqlite.SQLiteDatabase
import com.applovin.impl.tl
// used only by a case left out or staged: import com.google.android.gms.appset.AppSetIdInfo
// used only by a case left out or staged: import com.google.android.gms.tasks.Continuation
// used only by a case left out or staged: import com.google.android.gms.tasks.OnSuccessListener
// used only by a case left out or staged: import com.google.android.gms.tasks.SuccessContinuation
// used only by a case left out or staged: import com.google.android.gms.tasks.Task
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
// used only by a case left out or staged: import com.google.firebase.crashlytics.internal.common.Utils
// used only by a case left out or staged: import com.google.firebase.inject.Deferred
// used only by a case left out or staged: import com.google.firebase.inject.Provider
// used only by a case left out or staged: import com.google.firebase.remoteconfig.FirebaseRemoteConfig
// used only by a case left out or staged: import com.google.firebase.remoteconfig.internal.ConfigContainer
// used only by a case left out or staged: import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
// used only by a case left out or staged: import com.google.firebase.sessions.EventGDTLogger
// used only by a case left out or staged: import com.google.firebase.sessions.SessionEvent
import com.hk.draberex.ads.provider.common.dpToPx
// used only by a case left out or staged: import com.vungle.ads.NativeAd
// used only by a case left out or staged: import com.vungle.ads.VungleBannerView
// used only by a case left out or staged: import java.util.concurrent.CountDownLatch
*/

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs for [target].
 */
// The Firebase, datatransport, AppLovin, Vungle and billing callback interfaces went out with the
// methods left out or staged below.
class SwitchingCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Toolbar.OnMenuItemClickListener,
    ActivityResultCallback<ActivityResult>, ConsentInformation.OnConsentInfoUpdateFailureListener,
    TabLayoutMediator.TabConfigurationStrategy, OnUserEarnedRewardListener, OnApplyWindowInsetsListener,
    ProductDetailsCallback {

    // left out: <kind 16> no-arg constructor over an obfuscated library singleton; no public API
    /*
    constructor() : this(ej.b_2.d, 16)
    */

    /**
     * The kind argument is ignored. Every instance built from a String runs as kind 21.
     */
    constructor(value: String, ignoredKind: Int) : this(value as Any, 21)

    // left out: <any kind> SuccessContinuation.then, Firebase Remote Config internals of a shrunk build; no public API
    /*
    @Suppress("UNCHECKED_CAST")
    override fun then(value: Any?): Task<Any?> {
        // This ignores kind. Every instance that reaches this overload treats target as a
        // FetchResponse.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, value as ConfigContainer) as Task<Any?>
    }
    */

    // left out: <kinds 7, 8 and the rest> Continuation.then, Crashlytics and Remote Config internals; no public API
    /*
    override fun then(task: Task<Any?>): Any? {
        // Kind 7 and kind 8 have their own handlers. Any other kind treats target as a Task.
        return when (kind) {
            7 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)
            8 -> Utils.b(target as CountDownLatch, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }
    */

    override fun onProductDetails(products: ArrayList<AppProductDetails>, state: Int, type: Int) {
        val loader = target as ProductDetailsLoader
        // Results for any other product type are ignored. Results that match are narrowed to the
        // loader's requested ids, and an empty list is still published.
        if (type == loader.productType) {
            val filtered = products.filter { loader.getProductIds().contains(it.productId) }
            loader.productsState.value = filtered.toMutableList()
        }
    }

    // left out: <kind 4 and the rest> apply, AppLovin and Firebase Sessions internals of a shrunk build; no public API
    /*
    override fun apply(o: Any?): Any? {
        // Only kind 4 takes the first path. Every other kind treats target as an EventGDTLogger.
        return when (kind) {
            4 -> com.applovin.impl.sdk.ad.b_2.V(target as r.a_2<*, *>, o as tl)
            else -> EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
        }
    }
    */

    override fun onActivityResult(o: ActivityResult) {
        val result = o as ActivityResult
        when (kind) {
            2 -> {
                val fragment = target as BackgroundChatFragment
                // The name comes from the current time in milliseconds, so each pick writes a new
                // file in the cache directory instead of overwriting an earlier crop. Two picks
                // within the same millisecond would share a name.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                // The value -1 matches Activity.RESULT_OK. A cancelled pick, a result with no data
                // URI, or a detached fragment with no context ends here without starting the crop
                // screen.
                if (result.resultCode == -1) {
                    val data = result.data?.data
                    if (data != null) {
                        val width = fragment.resources.getDimensionPixelSize(R.dimen.size_width)
                        val height = fragment.resources.getDimensionPixelSize(R.dimen.size_height)
                        val context = fragment.context
                        if (context != null) {
                            val crop = UCrop.of(data, Uri.fromFile(File(context.cacheDir, fileName)))
                            val options = Bundle()
                            // These keys fix the crop frame at 9:16, which is portrait, to match
                            // the chat background.
                            options.putFloat("com.yalantis.ucrop.AspectRatioX", 9.0f)
                            options.putFloat("com.yalantis.ucrop.AspectRatioY", 16.0f)
                            crop.withMaxResultSize(width, height)
                            val bundle = Bundle()
                            options.putAll(bundle)
                            val intent = crop.getIntent(context)
                            // This cast throws ClassCastException if the fragment is hosted by a
                            // context of any other type.
                            intent.setClass(context, UCropActivity::class.java)
                            intent.putExtras(options)
                            // The platform returns the cropped result to this fragment under
                            // request code 69, so the matching result handler has to test for the
                            // same number.
                            fragment.startActivityForResult(intent, 69)
                        }
                    }
                }
            }
            else -> {
                val fragment = target as BackgroundHomeFragment
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                // Same flow as the chat background branch: the result must be -1
                // (Activity.RESULT_OK), carry a data URI, and the fragment must still have a
                // context.
                if (result.resultCode == -1) {
                    val data = result.data?.data
                    if (data != null) {
                        val width = fragment.resources.getDimensionPixelSize(R.dimen.size_width)
                        val height = fragment.resources.getDimensionPixelSize(R.dimen.size_height)
                        val context = fragment.context
                        if (context != null) {
                            val crop = UCrop.of(data, Uri.fromFile(File(context.cacheDir, fileName)))
                            val options = Bundle()
                            options.putFloat("com.yalantis.ucrop.AspectRatioX", 9.0f)
                            options.putFloat("com.yalantis.ucrop.AspectRatioY", 16.0f)
                            crop.withMaxResultSize(width, height)
                            val bundle = Bundle()
                            options.putAll(bundle)
                            val intent = crop.getIntent(context)
                            intent.setClass(context, UCropActivity::class.java)
                            intent.putExtras(options)
                            fragment.startActivityForResult(intent, 69)
                        }
                    }
                }
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        when (kind) {
            18 -> {
                val fragment = target as ChooseFontFragment

                val view =
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.tab_title_layout, null as ViewGroup?)
                val tvTitle: TextView = view.findViewById<TextView>(R.id.titles)!!
                // Positions other than 0 and 1 keep whatever text the layout was inflated with.
                when (position) {
                    0 -> {
                        tvTitle.text = fragment.resources.getText(R.string.font)
                    }
                    1 -> {
                        tvTitle.text = fragment.resources.getText(R.string.size)
                    }
                }
                // Setting the custom view also refreshes the tab's own view.
                tab.customView = view
            }
            else -> {
                val fragment = target as MyThemesFragment

                val view =
                    LayoutInflater.from(fragment.context)
                        .inflate(R.layout.tab_title_layout, null as ViewGroup?)
                val tvTitle: TextView = view.findViewById<TextView>(R.id.titles)!!
                // Positions other than 0, 1 and 2 keep the layout's default text.
                when (position) {
                    0 -> {
                        tvTitle.text = fragment.resources.getText(R.string.tab_used)
                    }
                    1 -> {
                        tvTitle.text = fragment.resources.getText(R.string.tab_downloaded)
                    }
                    2 -> {
                        tvTitle.text = fragment.resources.getText(R.string.tab_custom)
                    }
                }
                tab.customView = view
            }
        }
    }

    // left out: <kinds 27, 28 and the rest> execute, datatransport event store internals of a shrunk build; no public API
    /*
    override fun execute(): Any? {

        when (kind) {
            // The dropped-event metrics are read inside a transaction and returned only after it
            // is marked successful.
            27 -> {
                val store = target as w9.j
                val defaultValue = s9.a_2.e
                val builder = v3.l_2(6)
                val metricsMap = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    val metrics = w9.j.m(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ), androidx.transition.h_2(store, metricsMap, builder, 10)
                    ) as s9.a_2
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    // Ending without setTransactionSuccessful rolls the transaction back, so an
                    // exception while mapping the rows leaves the database unchanged.
                    database.endTransaction()
                }
            }
            28 -> {
                val store = target as w9.j
                // Rows older than the cutoff are purged. For example, with a current reading of
                // 10_000 and store.f.d of 3_000 the cutoff is 7_000, and every event with
                // timestamp_ms below 7_000 goes.
                val cutoff: Long = store.c.a() - store.f.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    val args = arrayOf<String>(java.lang.String.valueOf(cutoff))
                    // Counts per transport_name are read with the same arguments before the delete
                    // and in the same transaction, so they describe exactly the rows removed
                    // below.
                    w9.j.m(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ), v9.h_2(store)
                    )
                    // The number of deleted rows is the value returned. It is 0 when nothing is
                    // older than the cutoff.
                    val deleted = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        args
                    )
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            else -> {
                // Here target wraps the store rather than being one.
                val store = (target as v9.f_2).i as w9.j

                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    // Clearing the dropped-event counts and stamping the upload time share one
                    // transaction, so either both take effect or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.a()).execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

    */

    // left out: <kind 5 and the rest> handle, Crashlytics deferred component internals; no public API
    /*
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            // Kind 5 routes to the native component proxy. Any other kind treats target as a
            // remote config listener.
            5 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    */

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            20 -> {
                val binding = target as LanguageItemBinding
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val config = ViewUtils.languageConfig
                if (config != null) {
                    binding.applyStyles(config, systemBars)
                }
                return WindowInsetsCompat.CONSUMED
            }
            else -> {
                val activity = target as BaseStartPageActivity
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                val nextBtn: View = activity.binding.nextBtn
                val nextParams = nextBtn.layoutParams as ConstraintLayout.LayoutParams
                val bottomInset = systemBars.bottom
                // This is computed from bottomMargin, which is never changed here, so repeated
                // inset passes do not stack. For example, 16 + 48 gives 64 every time.
                nextParams.goneBottomMargin = nextParams.bottomMargin + bottomInset
                nextBtn.layoutParams = nextParams

                val adFrame: View = activity.binding.adFrame
                val params = adFrame.layoutParams as ViewGroup.MarginLayoutParams
                // An adSideMargin of -1 leaves the side margins as laid out, and collapsible
                // native ads keep theirs in every case.
                if (BaseStartPageActivity.getNativeStartPageType() != NativeType.COLLAPSIBLE && activity.config.onePadding != -1) {
                    val margin: Int =
                        if (activity.config.useHalfPaddingAds) activity.config.onePadding / 2 else activity.config.onePadding
                    params.leftMargin = margin
                    params.rightMargin = margin
                }
                val minBottom: Int = dpToPx(2, activity)
                // This overwrites the bottom margin with the inset, never going below 2dp. An
                // inset of 0 gives 2dp, and an inset of 48px gives 48px.
                params.bottomMargin =
                    if (bottomInset >= minBottom) bottomInset else minBottom
                adFrame.layoutParams = params

                Log.d(
                    "BaseStartPageActivity",
                    "onCreate: ${activity.binding.viewPager.adapter} $systemBars"
                )
                // The adapter needs the insets in its constructor, so it is created on the first
                // inset pass only. Later passes update it in place.
                if (activity.binding.viewPager.adapter == null) {
                    activity.binding.viewPager.adapter = StartPageAdapter(systemBars, activity.config)
                    val indicatorStyle = activity.config.indicator
                    if (indicatorStyle != null) {
                        // The configured dotSpacing is doubled before use. For example, 4 becomes
                        // 8.
                        val spacing = indicatorStyle.iconMargin * 2
                        val color = activity.getColor(indicatorStyle.normalColorRes)
                        val selectedColor = activity.getColor(indicatorStyle.focusedColorRes)
                        SimpleDotsIndicator.configure(activity.binding.indicator,
                            indicatorStyle.iconSize,
                            spacing,
                            color,
                            selectedColor,
                            1.33f, 1.33f, 0
                        )
                    } else {
                        // With no indicatorStyle configured, the indicator falls back to 12dp dots
                        // spaced 2dp apart in the default colours.
                        val spacing = dpToPx(2, activity)
                        val dotSize = dpToPx(12, activity)
                        val color = activity.getColor(StartPageR.color.gnt_gray)
                        val selectedColor = activity.getColor(StartPageR.color.action_color)
                        SimpleDotsIndicator.configure(activity.binding.indicator,
                            dotSize,
                            spacing,
                            color,
                            selectedColor, 1f, 1f, 0x30
                        )
                    }

                    // Attach the indicator to the pager and keep its dot count in sync with the adapter
                    val viewPager = activity.binding.viewPager
                    val indicator = activity.binding.indicator
                    indicator.viewPager = viewPager
                    viewPager.registerOnPageChangeCallback(indicator.pageChangeCallback)
                    viewPager.adapter?.registerAdapterDataObserver(indicator.dataObserver)
                    // The dot count falls back to 0 when the pager has no adapter.
                    indicator.dotsCount = viewPager.adapter?.itemCount ?: 0
                    indicator.updateLayoutSize()
                    indicator.invalidate()
                } else {
                    val adapter = activity.binding.viewPager.adapter as? StartPageAdapter
                    // If the new insets equal the stored ones, no rebinding happens.
                    if (adapter != null && adapter.insets != systemBars) {
                        adapter.insets = systemBars
                        val firstVisible = (adapter.recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                        val lastVisible = (adapter.recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()

                        if (firstVisible != null && lastVisible != null) {
                            // When nothing is visible, both positions are -1
                            // (RecyclerView.NO_POSITION). The holder lookup then returns null and
                            // the bounds check skips i = -1. Bound holders take the insets
                            // directly, and positions without a holder are rebound through
                            // notifyItemChanged.
                            for (i in firstVisible..lastVisible) {
                                val viewHolder = adapter.recyclerView?.findViewHolderForAdapterPosition(i)
                                if (viewHolder is StartPageViewHolder) {
                                    viewHolder.applyInsets(systemBars)
                                } else if (i >= 0 && i < adapter.config.items.size) {
                                    adapter.notifyItemChanged(i)
                                }
                            }
                        } else {
                            // Without a LinearLayoutManager or an attached RecyclerView, the
                            // visible range is unknown, so every page is rebound.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }

                // The loading page is bound only when pageMode is 1, and it is rebound with the
                // latest insets on every pass.
                if (activity.actionPageStyle == 1L) {
                    activity.binding.loadingActionPage.applyStyle(
                        systemBars,
                        activity.config.backgroundColorRes,
                        null,
                        activity.config.itemTitle?.colorRes,
                        null,
                        activity.config.prepareText,
                        activity.config.prepareAnimLight,
                        activity.config.prepareAnimDark
                    )
                }
                if (activity.showSkipButton) {
                    val skipButton: View = activity.binding.skipButton
                    val skipParams = skipButton.layoutParams as ViewGroup.MarginLayoutParams
                    val margin = dpToPx(16, activity)
                    // The top margin is the inset plus the screen margin. For example, 24 + 16
                    // gives 40, which keeps the skip button clear of the status area.
                    skipParams.topMargin = systemBars.top + margin
                    skipParams.marginEnd = margin
                    skipButton.layoutParams = skipParams
                }
                return WindowInsetsCompat.CONSUMED
            }
        }
    }

    /**
     * A failed consent update still completes gathering, passing the error on so that the flow
     * does not stall.
     */
    override fun onConsentInfoUpdateFailure(consentError: FormError) {
        (target as AppConsentManager.OnConsentGatheringCompleteListener).consentGatheringComplete(consentError)
    }

    // left out: <kind 12 and the rest> onImpression, Vungle SDK internals; no public API
    /*
    override fun onImpression(view: View?) {

        // Kind 12 expects a NativeAd target. Every other kind expects a VungleBannerView.
        when (kind) {
            12 -> {
                NativeAd.d(target as NativeAd, view)
            }
            else -> VungleBannerView.a(target as VungleBannerView, view)
        }
    }
    */

    override fun onMenuItemClick(item: MenuItem): Boolean {

        when (kind) {
            0 -> {
                val fragment = target as ConversationFragment
                val itemId = item.itemId
                if (itemId == R.id.show_recycle_bin) {
                    fragment.pushActionEvent("click", "btn_delete")
                    // The keyboard is hidden before leaving the screen so it does not stay over
                    // the next page.
                    fragment.activity?.hideKeyboard()
                    fragment.openRecycleBin()
                } else if (itemId == R.id.show_archived) {
                    fragment.pushActionEvent("click", "btn_show_archived")
                    fragment.activity?.hideKeyboard()
                    fragment.openArchivedConversations()
                } else if (itemId == R.id.show_private) {
                    fragment.pushActionEvent("click", "btn_private_messages")
                    fragment.activity?.hideKeyboard()
                    with(fragment) {
                        NavHostFragment.findNavController(fragment).safeNavigateIdWithAds(R.id.action_homeFragment_to_privateMessagesFragment)
                    }
                } else {
                    // Returning false for an unhandled id lets the toolbar pass the item on. In
                    // that case the keyboard is left as it is.
                    if (itemId != R.id.more_app) {
                        return false
                    }
                    fragment.activity?.hideKeyboard()
                    // This first tries the store app through the market scheme and falls back to
                    // the web page when no activity handles that scheme. Any other failure is
                    // ignored, and the item still counts as handled.
                    try {
                        val marketIntent = Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.messages.smsapp.text.messenger.colorsms"))
                        fragment.startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + "com.messages.smsapp.text.messenger.colorsms")))
                    } catch (e: Exception) {
                    }
                }
                return true
            }
            17 -> {
                val fragment = target as NewThemeExploreFragment
                var z = false
                // Only this item is consumed. Any other id returns false.
                if (item.itemId == R.id.open_my_themes) {
                    fragment.pushActionEvent("select", "btn_my_theme")
                    val navController = NavHostFragment.findNavController(fragment)
                    val actionId = R.id.action_homeFragment_to_myThemeFragment
                    val instance = AdManager.getInstance()
                    // Ad-free users navigate directly. Everyone else goes through the ad-gated
                    // navigation.
                    if (instance.isAdsRemoved()) {
                        navController.safeNavigateId(actionId, null)
                    } else {
                        with(fragment) {
                            navController.safeNavigateIdWithAds(actionId, null)
                        }
                    }
                    z = true
                }
                return z
            }
            else -> {
                val privateMessagesFragment = target as PrivateMessagesFragment
                var z2 = false

                // Only the security setting item is consumed. Any other id returns false.
                if (item.itemId == R.id.security_setting) {
                    privateMessagesFragment.pushActionEvent("click", "btn_setting_security")
                    with(privateMessagesFragment) {
                        NavHostFragment.findNavController(privateMessagesFragment).safeNavigateIdWithAds(R.id.action_privateMessagesFragment_to_lockScreenFragment)
                    }
                    z2 = true
                }

                return z2
            }
        }
    }

    // left out: <any kind> onSuccess, Vungle platform internals; no public API
    /*
    override fun onSuccess(result: Any?) {
        com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, result as AppSetIdInfo)
    }
    */

    /**
     * When no RewardCallback is held, nobody is notified, but the log line is still written.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val weakCallback = target as Ref.ObjectRef<*>
        (weakCallback.element as RewardCallback?)?.onRewardEarned()
        Log.d("RewardManagerImpl", "User earned the reward.")
    }
}
