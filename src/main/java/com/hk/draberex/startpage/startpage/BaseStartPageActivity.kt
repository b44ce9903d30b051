/*
 * Hosts a ViewPager2 walkthrough of start pages whose items, texts, paddings and colors come from
 * the StartPageUiConfig that subclasses build in createConfig, with native ad frames tied to the
 * first and last pages. onCreate resolves the app locale, inflates and binds the layout by hand,
 * styles the system bars and buttons, and loads native ads into the two frames. It then calls
 * updatePage, the per-position refresh that switches button text, visibility, pager sizing, ad
 * recording and impression events. openNextScreen releases the ad placements and moves on to the
 * configured target intent, and onDestroy detaches the pager callbacks.
 */
package com.hk.draberex.startpage.startpage

import ads.AdManager
import ads.RemoteConfig
import app.adconfig.NativeAdConfig
import app.ads.placement.NativeRecordKey
import appcontext.AppContextHolder as SharedAdsConfig
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle as b_2
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.conversation.listeners.ClickHandler
import app.conversation.listeners.SwitchingCallback
import clicks.NavigationClickListener
import androidx.core.graphics.ColorUtils as ColorMath
import com.airbnb.lottie.LottieAnimationView
import androidx.viewbinding.ViewBindings
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import com.hk.draberex.startpage.config.SlideType
import com.hk.draberex.startpage.startpage.custom.IndicatorLinearView
import com.hk.draberex.startpage.startpage.dotsindicator.SimpleDotsIndicator
import com.hk.draberex.tracking.lib.common.EventScreen
import com.hk.draberex.tracking.lib.data.EventFactory
import databinding.ActivityStartPageBinding
import app.conversation.binding.ExploreGroupBinding as LoadingActionPageBinding
import androidx.core.view.ViewCompat as WindowInsetsHelper
import java.util.Locale
import kotlin.math.max
import settings.LanguageSettings
import logging.AppLogger
import pageitem.ConversationViewHolder
import pager.PageChangeCallback
import res.R
import systembars.SystemBarsHelper
import com.android.messenger.color.core.ui.extensions.PageTransformer
import app.uiconfig.StartPageUiConfig
import enums.ViewUtils

@Suppress("PropertyName")
abstract class BaseStartPageActivity : AppCompatActivity(), EventScreen {

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getNativeStartPageType(): NativeType {
            // Falls back from the start page config to the default config and then to a built
            // config of type LARGE, and a null type also gives LARGE, so the result is never null.
            val nativeConfig = SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
            ?: NativeAdConfig(
                NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                null, false, null
            )
            return nativeConfig.type ?: NativeType.LARGE
        }
    }

    /**
     * Assigned in onCreate; InitClickListenerAction reaches into it, so reading it before onCreate
     * throws.
     */
    lateinit var binding: ActivityStartPageBinding
    /**
     * Computed in onCreate as the larger of half of onePadding and 8dp; updatePage puts it back on
     * the pager whenever a non-native page is shown.
     */
    private var bottomMargin: Int = 0
    /**
     * Remote value read in onCreate; InitClickListenerAction picks its exit path from it.
     */
    var actionPageStyle = 0L
    var showSkipButton = false
    /**
     * Null until onCreate reads the app locale, so getResources leaves resources untouched before
     * that.
     */
    private var locale: Locale? = null

    override fun getContext(): Context {
        return this
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // The configuration is rewritten only when the first configured locale differs from the
        // stored one; an empty locale list is left alone.
        val l = locale ?: return res
        val locales = res.configuration.locales
        if (!locales.isEmpty && locales[0] != l) {
            val dm = res.displayMetrics
            val conf = res.configuration
            conf.setLocale(l)
            res.updateConfiguration(conf, dm)
        }
        return res
    }

    /**
     * Computed once on first access; when the remote flag for start page natives is off, every
     * ConversationViewHolder entry is dropped. Example: items [A, ConversationViewHolder, B]
     * become [A, B], so updatePage and adjustIndex see only two pages and no native page.
     */
    private val configLazy = lazy {
        AppLogger.log("BaseStartPageActivity", "getConfig")
        val config = createConfig()
        if (RemoteConfig.getInstance().getBoolean(AdsUtils.startPageNativeKey)) {
            config
        } else {
            val newItems = config.items.filter { it != ConversationViewHolder }
            config.copy(items = newItems)
        }
    }

    val config: StartPageUiConfig
        get() = configLazy.value

    abstract fun createConfig(): StartPageUiConfig

    /**
     * Registered on the pager in onCreate and unregistered in onDestroy, so the same instance must
     * be kept.
     */
    private val pageChangeCallback: PageChangeCallback = PageChangeCallback(this, 5)

    /**
     * Starts at -1 so the first page always qualifies for an impression; updatePage stores each
     * logged position, so repeated calls for the same page log nothing.
     */
    private var lastImpressionPosition = -1

    fun openNextScreen() {

        // All three start page placements are released before leaving; the activity finishes even
        // when targetIntent is null.
        AdManager.getInstance().getPlacement("start-page").release()
        AdManager.getInstance().getPlacement("start-page-second").release()
        AdManager.getInstance().getPlacement("start-page-full").release()

        config.targetIntent?.let {
            startActivity(it)
        }
        finish()
    }

    fun adjustIndex(position: Int): Int {
        // Maps a pager position to the number used in event screen names. Pages before the native
        // page shift to 1-based, the native page gives -1 and later pages keep their position, so
        // the native page uses up no number. Example: with the native entry at index 2, positions
        // 0, 1, 2 and 3 give 1, 2, -1 and 3; with no native entry, 3 gives 4.
        val nativeIndex = config.items.indexOfFirst { it == ConversationViewHolder }
        var realIndex = if (nativeIndex == -1 || position < nativeIndex) {
            position + 1
        } else if (position == nativeIndex) {
            -1
        } else {
            position
        }
        return realIndex
    }

    @Suppress("SameParameterValue")
    fun updatePage(position: Int) {
        val oldState = binding

        // The first frame belongs to position 0 and the second to the last position; with a single
        // page both are visible, and the first-frame branch below records the ad.
        oldState.adFrameFirst.isVisible = position == 0
        oldState.adFrameSecond.isVisible = position == config.items.size - 1

        oldState.adFrame.isVisible =
            oldState.adFrameFirst.isVisible || oldState.adFrameSecond.isVisible

        val item = config.items.getOrNull(position)
        val isNative = item == ConversationViewHolder

        // Each page is recorded as its own screen, named by the screen name with the position
        // appended.
        val screenPrefix = screen + "_$position"

        AdsScreenRecorder.onScreenShown(
            screenPrefix,
            ""
        )

        if (oldState.adFrameFirst.isVisible) {

            val config =
                SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                ?: NativeAdConfig(
                    NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                    false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                    null, false, null
                )
            // The height ratio for the configured native type is recorded together with the id of
            // the frame that holds the ad.
            val ps = ViewUtils.getNativeHeightRatio(config.type)

            AdsScreenRecorder.onAdsShown(
                NativeRecordKey(
                    ps,
                    oldState.adFrameFirst.id
                ), screenPrefix
            )
        } else if (oldState.adFrameSecond.isVisible) {

            val config =
                SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                ?: NativeAdConfig(
                    NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                    false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                    null, false, null
                )
            val ps = ViewUtils.getNativeHeightRatio(config.type)

            AdsScreenRecorder.onAdsShown(
                NativeRecordKey(
                    ps,
                    oldState.adFrameSecond.id,
                ), screenPrefix
            )
        } else {
            // On a middle page only a native entry records an ad, with a fixed key rather than a
            // frame id.
            if (isNative)
                AdsScreenRecorder.onAdsShown(NativeRecordKey(1f, 1), screenPrefix)
        }

        // The swipe animation plays only on the page just before a native entry and is cancelled
        // on every other page.
        val isSecondShouldBeShow = config.items.getOrNull(position + 1) == ConversationViewHolder
        if (isSecondShouldBeShow) {
            oldState.layoutAnim.visibility = View.VISIBLE
            oldState.swipePage.playAnimation()
        } else {
            oldState.layoutAnim.visibility = View.GONE
            oldState.swipePage.cancelAnimation()
        }

        if (!isNative) {
            oldState.nextBtn.visibility = View.VISIBLE
            oldState.indicator.visibility = View.VISIBLE
            oldState.viewPager.run {
                // Height 0 is match-constraints in ConstraintLayout, so the pager takes its size
                // from its constraints, with bottomMargin below it.
                val params = oldState.viewPager.layoutParams as ConstraintLayout.LayoutParams
                params.height = 0
                params.bottomMargin = bottomMargin
                oldState.viewPager.layoutParams = params
            }
            oldState.skipButton.visibility = View.GONE

            // The text is chosen by position and the first check wins, so a single page shows the
            // start text; an empty config text falls back to the string resource.
            oldState.nextBtn.text = if (position == 0) {
                config.nextButtonStartText.ifEmpty { getString(R.string.get_started) }
            } else if (position == config.items.size - 1) {
                config.nextButtonFinalText.ifEmpty { getString(R.string.done) }
            } else {
                config.nextButtonMiddleText.ifEmpty { getString(R.string.next) }
            }
        } else {

            oldState.nextBtn.visibility = View.INVISIBLE
            oldState.indicator.visibility = View.INVISIBLE
            oldState.viewPager.run {
                // A native page fills the parent with no margin. The next button and indicator are
                // INVISIBLE rather than GONE, so they keep their layout space.
                val params = oldState.viewPager.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                params.bottomMargin = 0
                oldState.viewPager.layoutParams = params
            }
            // The skip button is offered only on native pages, and only when the remote flag read
            // in onCreate allows it.
            oldState.skipButton.visibility = if (showSkipButton) View.VISIBLE else View.GONE
        }

        oldState.checkboxPolicy.visibility = View.GONE

        val targetView = oldState.nextBtn
        // Each refresh applies the selected button background; a oneRadius of -1 means the default
        // radius dimension is used.
        val button1Config = config.buttonConfig?.selectedConfig

        ViewUtils.applyBackground(
            targetView,
            button1Config?.background,
            if (config.oneRadius == -1f) resources.getDimensionPixelSize(R.dimen.language_default_radius)
                .toFloat() else config.oneRadius
        )

        // Swipe impressions use the event prefix plus adjustIndex. A native page is never logged
        // here, and the same position is not logged twice in a row.
        if (config.logSwipeEvent && !isNative && lastImpressionPosition != position) {
            EventFactory.newImpressionEvent()
                .screen(config.eventTrackingConfig.eventScreenPrefix + adjustIndex(position))
                .push(this)
            lastImpressionPosition = position
        }

        // Without an action page, the start page counts as shown once the last page is reached;
        // with one, nothing is marked here.
        if (!config.shouldShowActionPage && position == config.items.size - 1) {
            LanguageSettings.markStartPageShown(this)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The locale is set before inflation, so inflation and getString go through getResources
        // with the app locale applied.
        locale = LanguageSettings.getAppLocale(this)
        AppLogger.log("BaseStartPageActivity", "updated language")

        actionPageStyle = RemoteConfig.getInstance().getLong(0L, "load_action_page_style")
        showSkipButton = RemoteConfig.getInstance().getBoolean("start_page_show_skip_button")

        // The layout is bound by hand: each required view is looked up by id and cast, and a
        // missing id throws before the binding is built.
        val mergedRoot = layoutInflater.inflate(R.layout.activity_start_page, null, false)

        // Fails with the id's resource name when a required view of the layout is missing
        fun findRequiredView(id: Int): View = ViewBindings.findChildViewById(mergedRoot, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + mergedRoot.resources.getResourceName(id)
            )

        val adFrame = findRequiredView(R.id.ad_frame) as FrameLayout
        val adFrameFirst = findRequiredView(R.id.ad_frame_first) as FrameLayout
        val adFrameSecond = findRequiredView(R.id.ad_frame_second) as FrameLayout
        val backgroundImg = findRequiredView(R.id.background_img) as ImageView
        val checkboxPolicy = findRequiredView(R.id.checkbox_policy) as CheckBox
        // The result is discarded; this lookup and the linear_indicator one only check that the
        // views exist and have the expected types.
        findRequiredView(R.id.des) as TextView
        val indicator = findRequiredView(R.id.indicator) as SimpleDotsIndicator
        val layoutAnim = findRequiredView(R.id.layout_anim) as LinearLayout
        findRequiredView(R.id.linear_indicator) as IndicatorLinearView
        val loadingActionPage = LoadingActionPageBinding.bindAnimatedCard(findRequiredView(R.id.loading_action_page))
        val loadingView = findRequiredView(R.id.loading_view) as FrameLayout
        val nextBtn = findRequiredView(R.id.next_btn) as TextView
        val root = mergedRoot as ConstraintLayout
        val skipButton = findRequiredView(R.id.skip_button) as TextView
        val swipePage = findRequiredView(R.id.swipe_page) as LottieAnimationView
        val viewPager = findRequiredView(R.id.view_pager) as ViewPager2

        binding = ActivityStartPageBinding(
            root, adFrame, adFrameFirst, adFrameSecond, backgroundImg, checkboxPolicy, indicator,
            layoutAnim, loadingActionPage, loadingView, nextBtn, skipButton, swipePage, viewPager
        )

        // White at alpha 25 of 255, used for both system bars when the config sets no background
        // color.
        val bgColor = ColorMath.setAlphaComponent(0xFFFFFFFF.toInt(), 25)

        // With a background color, the bar icon styles follow its lightness and the status bar
        // stays transparent. The navigation bar is tinted only for the COLLAPSIBLE native type,
        // when the collapsible config's background equals the page background: translucent white
        // on light pages and translucent black on dark ones. Every other case leaves it
        // transparent.
        val color = config.backgroundColorRes?.let {
            val crc = getColor(it)
            val isLight = ViewUtils.isLightColor(crc)

            val navigationColor =
                if (getNativeStartPageType() == NativeType.COLLAPSIBLE) {

                    val nc = SharedAdsConfig.collapsibleNativeConfig
                        ?: NativeAdConfig(
                            NativeType.COLLAPSIBLE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                            false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                            null, false, null
                        )
                    if (nc.backgroundColorRes?.let { res -> getColor(res) } == crc) {
                        if (isLight) {
                            ColorMath.setAlphaComponent(0xFFFFFFFF.toInt(), 25)
                        } else {
                            ColorMath.setAlphaComponent(0xFF000000.toInt(), 25)
                        }
                    } else {
                        Color.TRANSPARENT
                    }
                } else {
                    Color.TRANSPARENT
                }

            SystemBarsHelper.enable(
                this,
                if (isLight) {
                    b_2.light(Color.TRANSPARENT, Color.TRANSPARENT)
                } else {
                    b_2.dark(Color.TRANSPARENT)
                },
                if (isLight) {
                    b_2.light(navigationColor, navigationColor)
                } else {
                    b_2.dark(navigationColor)
                }
            )

            binding.root.setBackgroundColor(crc)
            crc
        }

        if (color == null) {
            SystemBarsHelper.enableWithDefaults(
                this, b_2.auto(
                    bgColor, bgColor
                ), 2
            )
        }

        // Content is set only after the bar styles and root background are applied.
        setContentView(binding.root)

        val margin = AdsUtils.dpToPx(8, this)
        // Integer half of the padding, checked against 8dp in pixels. Example: onePadding 40 at
        // density 2 gives max(20, 16) = 20; the unset value -1 halves to 0, so the 8dp margin
        // wins.
        bottomMargin = max(config.onePadding.div(2), margin)

        WindowInsetsHelper.setOnApplyWindowInsetsListener(
            binding.root, SwitchingCallback(this, 23)
        )

        // Applied first; the extendPadding branch below replaces the left and right padding.
        config.buttonPadding?.let {
            binding.nextBtn.setPadding(it.left, it.top, it.right, it.bottom)
        }

        // A value of -1 marks onePadding as unset, and the margins stay as inflated.
        if (config.onePadding != -1) {
            binding.indicator.run {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = config.onePadding
                this.layoutParams = params
            }

            binding.nextBtn.run {
                val params = this.layoutParams as ViewGroup.MarginLayoutParams

                val btnConfig = config.buttonConfig

                if (btnConfig != null) {
                    // With extendPadding, the end spacing is split between margin and padding.
                    // Example: onePadding 25 gives marginEnd 12 and horizontal padding 13, which
                    // keeps the total at 25.
                    if (btnConfig.normalConfig?.extendPadding == true) {
                        params.marginEnd = config.onePadding.div(2)
                        val paddingEnd = config.onePadding.minus(params.marginEnd)
                        binding.nextBtn.setPadding(paddingEnd, paddingTop, paddingEnd, paddingBottom)
                    } else {
                        params.marginEnd = config.onePadding
                    }
                } else {
                    params.marginEnd = config.onePadding
                }

                params.bottomMargin = bottomMargin
                this.layoutParams = params
            }

            binding.viewPager.run {
                val params = this.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = bottomMargin
                this.layoutParams = params
            }
        }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Only DEPTH and ZOOM_OUT install a transformer; other slide types keep the default slide.
        when (config.slideType) {
            SlideType.DEPTH -> binding.viewPager.setPageTransformer(PageTransformer(0))
            SlideType.ZOOM_OUT -> binding.viewPager.setPageTransformer(PageTransformer(1))
            else -> {}
        }

        // Keeps one page built on each side of the current one.
        binding.viewPager.offscreenPageLimit = 1

        binding.nextBtn.setOnClickListener(NextButtonClickListener(this))
        binding.skipButton.setOnClickListener(ClickHandler(this, 24))

        binding.loadingView.setOnClickListener(NavigationClickListener(2))
        binding.loadingActionPage.root.setOnClickListener(NavigationClickListener(2))

        // With start page natives disabled, no ad is requested. A failed type of INVISIBLE still
        // reserves 30% of the screen height in both frames; for example, a 2400 px display gives
        // 720 px.
        if (RemoteConfig.getInstance().getBoolean("disable_start_page_native")) {
            val config =
                SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                ?: NativeAdConfig(
                    NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                    false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                    null, false, null
                )

            if (config.failedType == FailedNativeType.INVISIBLE) {
                val height = resources.displayMetrics.heightPixels * 3 / 10
                val firstParams = binding.adFrameFirst.layoutParams as ViewGroup.LayoutParams
                firstParams.height = height
                binding.adFrameFirst.layoutParams = firstParams
                val secondParams = binding.adFrameSecond.layoutParams as ViewGroup.LayoutParams
                secondParams.height = height
                binding.adFrameSecond.layoutParams = secondParams
            }
        } else {
            // Otherwise both frames wrap their ad content. The first frame takes its ad from the
            // second language placement when the intent asks for it, else from the start page
            // placement, and the second frame always uses the second start page placement.
            val firstParams = binding.adFrameFirst.layoutParams as ViewGroup.LayoutParams
            firstParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.adFrameFirst.layoutParams = firstParams
            val secondParams = binding.adFrameSecond.layoutParams as ViewGroup.LayoutParams
            secondParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.adFrameSecond.layoutParams = secondParams
            if (intent.getBooleanExtra("extra_replace_by_second_language", false)) {
                AdManager.getInstance().getPlacement("start-language-second").showNative(
                    binding.adFrameFirst,
                    SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                    ?: NativeAdConfig(
                        NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                        false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, false, null
                    )
                )
            } else {
                AdManager.getInstance().getPlacement("start-page").showNative(
                    binding.adFrameFirst,
                    SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                    ?: NativeAdConfig(
                        NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                        false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, false, null
                    )
                )
            }

            AdManager.getInstance().getPlacement("start-page-second").showNative(
                binding.adFrameSecond,
                SharedAdsConfig.startPageNativeConfig ?: SharedAdsConfig.defaultNativeConfig
                ?: NativeAdConfig(
                    NativeType.LARGE, null, null, null, null, null, -1, false, -1, FailedNativeType.GONE, null, false, 0, null, null,
                    false, 0, 0, AdsChoicePosition.LEFT, false, null, null, "", 0, null, 0, 0, false, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                    null, false, null
                )
            )
        }

        // Sets the unselected text style and background; updatePage, which runs after this,
        // applies the selected background again.
        val button1Config = config.buttonConfig?.normalConfig

        if (button1Config != null) {
            binding.nextBtn.run {
                ViewUtils.applyTextStyle(this, button1Config.text)
            }
            ViewUtils.applyBackground(
                binding.nextBtn,
                button1Config.background,
                if (config.oneRadius == -1f) resources.getDimensionPixelSize(R.dimen.language_default_radius)
                    .toFloat() else config.oneRadius
            )
        }

        // A fresh start refreshes the current page at once and, when swipe logging is off, pushes
        // a single impression through pushImpEvent instead of per-page ones.
        if (savedInstanceState == null) {
            val currentItem = binding.viewPager.currentItem
            updatePage(currentItem)

            if (!config.logSwipeEvent) {
                pushImpEvent()
            }
        } else {
            // After recreation the refresh is posted, so it runs after the current onCreate pass
            // and reads currentItem later rather than immediately.
            binding.viewPager.post {
                updatePage(binding.viewPager.currentItem)
            }
        }

        // An enabled callback with an empty body takes every back press, so back does nothing on
        // this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })

        // The language screen placements are freed here; the second one is kept when it supplies
        // the ad in the first frame.
        AdManager.getInstance()
            .getPlacement("start-language").release()

        if (!intent.getBooleanExtra("extra_replace_by_second_language", false)) {
            AdManager.getInstance()
                .getPlacement("start-language-second").release()
        }
        AdManager.getInstance().getActivityTracker().track(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the listener registered in onCreate, then the indicator's pager and adapter
        // listeners and its pager link.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        val indicator = binding.indicator
        indicator.viewPager?.unregisterOnPageChangeCallback(indicator.pageChangeCallback)
        indicator.viewPager?.adapter?.unregisterAdapterDataObserver(indicator.dataObserver)
        indicator.viewPager = null
    }
}
