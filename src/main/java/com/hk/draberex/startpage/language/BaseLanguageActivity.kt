/*
 * Builds a language picker screen used both at app start and from settings. onCreate inflates one
 * layout, finds every required child view and wraps them in a binding. It then styles the screen
 * from the LanguageUiConfig that the subclass returns from createConfig, and attaches one of
 * several ad formats chosen by a remote setting. Each tap on a list item goes through the
 * LanguageAdapter callback, which restyles the done button, may attach a second native ad and logs
 * events. A confirmed choice ends in onLanguageSelected, which records the result and picks the
 * next screen. Every resource lookup passes through getResources, which applies the saved locale
 * loaded at the start of onCreate.
 */
package com.hk.draberex.startpage.language

import appcontext.AppContextHolder
import adconfig.clampRatio
import valnobex.DefaultInlineAdController
import ads.AdManager
import ads.RemoteConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.ThrottledClickListener
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import com.hk.draberex.ads.provider.base.LoadTogetherHelper
import com.hk.draberex.ads.provider.common.AdsUtils
import com.hk.draberex.ads.provider.common.dpToPxFloat
import com.hk.draberex.ads.provider.nativead.AdsChoicePosition
import com.hk.draberex.ads.provider.nativead.FailedNativeType
import com.hk.draberex.ads.provider.nativead.NativeType
import com.hk.draberex.ads.provider.record.AdsScreenRecorder
import com.hk.draberex.tracking.lib.common.EventScreen
import app.conversation.binding.ConversationItemBinding
import app.conversation.binding.LanguageItemBinding
import enums.ViewUtils
import extensions.applyBackground
import extensions.applyTextConfig
import extensions.getNativeRatio
import extensions.isDarkColor
import res.R
import app.sheet.LanguageActivityInsetsListener
import kotlinx.coroutines.launch
import language.LanguageClickListener
import language.LanguageFinishCallback
import language.LanguageSelectCallback
import listeners.ClickListenerWithId
import app.locale.AppLocaleListener
import model.LanguageItem
import app.adconfig.NativeAdConfig
import app.ads.placement.BannerRecordKey
import app.ads.placement.NativeRecordKey
import settings.LanguageSettings
import tasks.DelayedTask
import app.uiconfig.LanguageUiConfig
import app.uiconfig.ButtonUiConfig as SelectableButtonState
import java.util.Locale

/**
 * Subclasses only supply createConfig. onCreate, getResources, onDestroy and getContext are final,
 * so the build, locale and cleanup steps stay the same for every screen built on this class.
 */
abstract class BaseLanguageActivity : AppCompatActivity(),EventScreen {
    /**
     * Created in onCreate once all views are found. onLanguageSelected reads its selected item in
     * the apply-style 1 branch, so it must not run before onCreate has finished.
     */
    lateinit var adapter: LanguageAdapter
    /**
     * Only assigned in onCreate on the path that does not post the DelayedTask. On the start
     * screen with the change-on-click flag enabled, it stays null here.
     */
    var selectedLanguage: LanguageItem? = null
    /**
     * Assigned only after every required view has been found. Any earlier access, or access after
     * onCreate threw for a missing view, raises UninitializedPropertyAccessException.
     */
    lateinit var binding: ConversationItemBinding
    /**
     * Becomes true once the adapter callback attaches the "start-language-second" native ad.
     * onLanguageSelected checks it so that the second ad is only offered as a replacement when it
     * was not already shown on this screen.
     */
    var secondAdsShown = false
    /**
     * Ad format read once from the remote key "start_language_ads_type", with
     * AdsUtils.defaultSpanCount as the default. onCreate attaches an ad only for 2 (native), 3
     * (overlay) and 4 (inline collapsible native); any other value attaches none. The value 4 also
     * changes the navigation bar scrim and triggers the detach in onDestroy.
     */
    val adsType: Int by lazy {
        RemoteConfig.getInstance().getLong(AdsUtils.defaultSpanCount.toLong(), "start_language_ads_type")
            .toInt()
    }
    /**
     * Remote "apply_language_style" on the start screen and 0 everywhere else. onLanguageSelected
     * maps 2 to ApplyLanguageActivity and 1 to the in-place apply view, and treats any other
     * value, 0 included, as loading the start pages together.
     */
    var applyStyle: Long = 0
    /**
     * Built by createConfig on first use, which is the isStartLanguage check in onCreate. The
     * subclass must therefore build it without relying on anything onCreate sets later, such as
     * binding or adapter.
     */
    val config: LanguageUiConfig by lazy { createConfig() }
    abstract fun createConfig(): LanguageUiConfig
    /**
     * Null until onCreate loads the saved locale. While it is null, getResources returns the
     * resources unchanged, so anything resolved during super.onCreate uses the system language.
     */
    var locale: Locale? = null

    /**
     * The EventScreen contract receives the activity itself as its Context.
     */
    final override fun getContext(): Context = this

    /**
     * Looks up the required views in a nested chain. Before each lookup it stores the view's id in
     * missingId. If any lookup returns null, control drops out of every block to the throw at the
     * end, which names that id. The only normal exit is the return after the back callback is
     * registered. All styling, listeners, event logging and ad setup run inside the innermost
     * block, in that order.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded before the layout is inflated. This way the layout's strings and every later
        // getString go through getResources with the saved language.
        locale = LanguageSettings.getSavedLocale(this@BaseLanguageActivity)
        // Only the start screen asks remote config for an apply style. Other screens keep 0 and so
        // use the default branch of onLanguageSelected, which is unreachable for them anyway
        // because it sits behind isStartLanguage.
        applyStyle = if (config.isStartLanguage)
            RemoteConfig.getInstance().getLong(0, "apply_language_style")
        else
            0

        // Inflated with no parent and attachToRoot false, so the returned view is the layout root
        // itself. Later the root is cast to ConstraintLayout both for the binding and for painting
        // the background.
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.ad_container_bottom
        val adContainerBottom = view.findViewById<FrameLayout>(missingId)
        if (adContainerBottom != null) {
            missingId = R.id.apply_view
            val applyView = view.findViewById<View>(missingId)
            if (applyView != null) {
                val applyViewBinding = LanguageItemBinding.bindLanguageItem(applyView)
                missingId = R.id.back_button
                val backButton = view.findViewById<ImageView>(missingId)
                if (backButton != null) {
                    missingId = R.id.done_btn
                    val doneBtn = view.findViewById<TextView>(missingId)
                    if (doneBtn != null) {
                        missingId = R.id.done_button_top
                        val doneButtonTop = view.findViewById<TextView>(missingId)
                        if (doneButtonTop != null) {
                            missingId = R.id.label
                            val label = view.findViewById<TextView>(missingId)
                            if (label != null) {
                                missingId = R.id.language_list
                                val languageList = view.findViewById<RecyclerView>(missingId)
                                if (languageList != null) {
                                    missingId = R.id.language_list_container
                                    val languageListContainer =
                                        view.findViewById<MaterialCardView>(missingId)
                                    if (languageListContainer != null) {
                                        missingId = R.id.loading_view
                                        val loadingView = view.findViewById<FrameLayout>(missingId)
                                        if (loadingView != null) {
                                            // All nine looked-up views are non-null at this point,
                                            // so the binding is built without further checks. The
                                            // root cast assumes the layout's top element is a
                                            // ConstraintLayout.
                                            binding = ConversationItemBinding(
                                                view as ConstraintLayout,
                                                adContainerBottom,
                                                applyViewBinding,
                                                backButton,
                                                doneBtn,
                                                doneButtonTop,
                                                label,
                                                languageList,
                                                languageListContainer,
                                                loadingView
                                            )
                                            // apply returns the color Int itself, so bgr is the
                                            // resolved background color, or null when the config
                                            // has none. Inside apply the same color decides the
                                            // system bar styles and is painted on the root view.
                                            val bgr = config.backgroundColorRes?.let {
                                                getColor(it)
                                                    .apply {
                                                        // A dark background gets dark bar styles and a light
                                                        // background gets light ones, so the bar icons
                                                        // contrast with the page.
                                                        val darkMode = isDarkColor(this)
                                                        // The navigation bar scrim stays fully transparent
                                                        // unless the inline collapsible ad below would share
                                                        // the page color.
                                                        var overlayColor = Color.TRANSPARENT
                                                        // Only the inline collapsible format (4) is
                                                        // compared. The ad background comes from
                                                        // AppContextHolder.collapsibleNativeConfig, or from
                                                        // a fallback config built here when none is
                                                        // registered, and its color resource is resolved to
                                                        // compare with the page color.
                                                        if (adsType == 4) {
                                                            val anchorColor = (AppContextHolder.collapsibleNativeConfig
                                                                ?: NativeAdConfig(
                                                                    NativeType.COLLAPSIBLE, null, null, null, null, null,
                                                                    -1, false, -1, FailedNativeType.GONE, null, false, 0,
                                                                    null, null, false, 0, 0, AdsChoicePosition.LEFT,
                                                                    false, null, null, "", 0, null, 0, 0, false,
                                                                    null, null, null, null, null, null, null, null, null,
                                                                    null, null, false, null, null, null, null, null, null,
                                                                    null, null, null, false, null
                                                                )).backgroundColorRes
                                                                .let {
                                                                    if (it != null) getColor(
                                                                        it
                                                                    ) else null
                                                                }
                                                            // When the colors match exactly, the overlay becomes
                                                            // white (on dark pages) or black (on light pages)
                                                            // with alpha 25 of 255. Example: a page of
                                                            // 0xFFFFFFFF and an ad color of 0xFFFFFFFF give
                                                            // 0x19000000. A different ad color, or a null
                                                            // resource, leaves the overlay transparent.
                                                            if (anchorColor != null && anchorColor == this) {
                                                                overlayColor = ColorUtils.setAlphaComponent(
                                                                    if (darkMode) Color.WHITE else Color.BLACK,
                                                                    25
                                                                )
                                                            }

                                                        }
                                                        // The first style covers the status bar, which is
                                                        // always transparent. The second covers the
                                                        // navigation bar and uses overlayColor as its scrim.
                                                        // SystemBarStyle.light takes the scrim for both
                                                        // light and dark system themes, so the same color is
                                                        // passed twice.
                                                        enableEdgeToEdge(
                                                            if (darkMode) SystemBarStyle.dark(Color.TRANSPARENT) else SystemBarStyle.light(
                                                                Color.TRANSPARENT, Color.TRANSPARENT
                                                            ),
                                                            if (darkMode) SystemBarStyle.dark(
                                                                overlayColor
                                                            ) else SystemBarStyle.light(overlayColor, overlayColor)
                                                        )
                                                        (binding.root as ConstraintLayout).setBackgroundColor(
                                                            this
                                                        )
                                                    }
                                            }
                                            // With no configured background, the default
                                            // edge-to-edge bar styles are used and the root keeps
                                            // the background from the layout.
                                            if (bgr == null)
                                                enableEdgeToEdge()
                                            // Registers this activity with the ad manager's
                                            // lifecycle tracker before the content view is set.
                                            AdManager.getInstance().appLifecycle.register(this)
                                            setContentView(binding.root)
                                            // Window insets, which edge-to-edge leaves to the app,
                                            // are handled by LanguageActivityInsetsListener using
                                            // the config's resolved padding from getOnePadding.
                                            ViewCompat.setOnApplyWindowInsetsListener(
                                                binding.root,
                                                LanguageActivityInsetsListener(
                                                    this,
                                                    config.getOnePadding(this)
                                                )
                                            )
                                            // -1 means keep the inflated margins. Example:
                                            // onePadding 32 without dividers gives the list card
                                            // 16 px left and right, and the list 16 px top and
                                            // bottom. With dividers the card gets 32 px. The
                                            // bottom done button always gets 32 px side margins.
                                            if (config.onePadding != -1) {
                                                if (config.itemConfig?.showDivider != true) {
                                                    (binding.languageListContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                        leftMargin = config.onePadding / 2
                                                        rightMargin = config.onePadding / 2
                                                    }
                                                        .run {
                                                            // Reassigning the modified params makes the view
                                                            // request a new layout, so the new margins take
                                                            // effect.
                                                            binding.languageListContainer.layoutParams = this
                                                        }
                                                } else {

                                                    (binding.languageListContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                        leftMargin = config.onePadding
                                                        rightMargin = config.onePadding
                                                    }
                                                        .run {
                                                            binding.languageListContainer.layoutParams = this
                                                        }
                                                }
                                                // The vertical list padding is half of onePadding in
                                                // both divider cases.
                                                binding.languageList.setPadding(
                                                    0,
                                                    config.onePadding / 2,
                                                    0,
                                                    config.onePadding / 2
                                                )

                                                (binding.doneBtn.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                                    leftMargin = config.onePadding
                                                    rightMargin = config.onePadding
                                                }
                                                    .run {
                                                        binding.doneBtn.layoutParams = this
                                                    }
                                            }

                                            // The card background is always set from the list
                                            // config. The stroke changes only when its width is
                                            // above 0 and a color resource is given; otherwise the
                                            // inflated stroke stays. A negative oneRadius falls
                                            // back to 16 dp converted to pixels, while any other
                                            // value is used as the radius directly.
                                            config.languageListConfig?.let {
                                                Log.d(
                                                    "BaseLanguageActivity",
                                                    "onCreate: update language list config $it"
                                                )
                                                binding.languageListContainer.apply {
                                                    val color = getColor(it.backgroundColorRes)
                                                    setCardBackgroundColor(color)

                                                    val strokeColorRes = it.strokeColorRes
                                                    if (it.strokeWidth > 0 && strokeColorRes != null) {
                                                        strokeWidth = it.strokeWidth
                                                        val strokeColor = getColor(strokeColorRes)
                                                        setStrokeColor(strokeColor)
                                                    }

                                                    radius =
                                                        if (config.oneRadius < 0f) 16.dpToPxFloat(
                                                            this@BaseLanguageActivity
                                                        ) else config.oneRadius
                                                }
                                            }

                                            // A title style, when present, replaces the label's
                                            // inflated text appearance. The config's title text is
                                            // applied separately further down.
                                            config.titleConfig?.let {
                                                binding.label.applyTextConfig(
                                                    it
                                                )
                                            }
                                            // Applies the unselected style (normalConfig) to
                                            // whichever done button will be visible. The top
                                            // button gets half the radius used for the bottom one.
                                            // For example, a getOneRadius of 24 gives 12 on top
                                            // and 24 at the bottom. The adapter callback later
                                            // swaps in selectedConfig using the same rule.
                                            config.buttonConfig?.let {
                                                it.normalConfig?.let {
                                                    val doneButtonConfig: SelectableButtonState =
                                                        it
                                                    val showDoneButtonTop =
                                                        config.showDoneButtonTop
                                                    val doneButtonText = doneButtonConfig.text
                                                    val background = doneButtonConfig.background

                                                    if (showDoneButtonTop) {
                                                        (binding.doneButtonTop as TextView).apply {
                                                            applyBackground(
                                                                background,
                                                                config.getOneRadius(this@BaseLanguageActivity) / 2
                                                            )
                                                            applyTextConfig(doneButtonText)
                                                        }
                                                    } else {
                                                        (binding.doneBtn as TextView).apply {
                                                            applyBackground(
                                                                background,
                                                                config.getOneRadius(this@BaseLanguageActivity)
                                                            )
                                                            applyTextConfig(doneButtonText)
                                                        }
                                                    }
                                                }
                                            }

                                            // A custom icon resource wins. The let on
                                            // setImageResource yields Unit, which is non-null, so
                                            // the tint branch after ?: runs only when
                                            // customBackButtonRes is null. An outline button tints
                                            // the icon with its text color, and a filled button
                                            // with its background color. A missing color leaves
                                            // the tint unchanged.
                                            config.customBackButtonRes?.let { resId ->
                                                binding.backButton.setImageResource(resId)
                                            } ?: config.buttonConfig?.getEffectiveConfig()?.let { effectiveConfig ->
                                                val isOutline = effectiveConfig.isOutlineButton
                                                Log.d(
                                                    "BaseLanguageActivity",
                                                    "onCreate: set tint for back button $isOutline"
                                                )
                                                if (isOutline) {
                                                    effectiveConfig.text.colorRes?.let {
                                                        val color = ColorStateList.valueOf(getColor(it))
                                                        ImageViewCompat.setImageTintList(binding.backButton, color)
                                                    }
                                                } else {
                                                    val background = effectiveConfig.background
                                                    if (background != null) {
                                                        val color = ColorStateList.valueOf(
                                                            getColor(
                                                                background.backgroundColorRes
                                                            )
                                                        )
                                                        ImageViewCompat.setImageTintList(binding.backButton, color)
                                                    }
                                                }
                                            }

                                            // Exactly one of the two done buttons is visible at a
                                            // time, chosen by showDoneButtonTop.
                                            if (config.showDoneButtonTop) {
                                                binding.doneButtonTop.isVisible = true
                                                binding.doneBtn.isGone = true
                                            } else {
                                                binding.doneButtonTop.isGone = true
                                                binding.doneBtn.isVisible = true
                                            }

                                            // The back button never shows on the start screen.
                                            // Elsewhere it shows only when the config allows it.
                                            // Its clicks go through a ThrottledClickListener
                                            // around LanguageClickListener with code 2, while the
                                            // bottom and top done buttons use 0 and 1.
                                            if (config.showBackButton && !config.isStartLanguage) {
                                                binding.backButton.visibility = View.VISIBLE
                                                binding.backButton.setOnClickListener(
                                                    ThrottledClickListener(
                                                        LanguageClickListener(
                                                            this,
                                                            2
                                                        )
                                                    )
                                                )
                                            } else binding.backButton.visibility = View.GONE

                                            // A config title, when present, overrides the inflated
                                            // label text.
                                            config.title?.let {
                                                binding.label.text = it
                                            }

                                            // buttonText only sets the bottom done button's text,
                                            // whichever button is visible.
                                            config.buttonText?.let {
                                                binding.doneBtn.text = it
                                            }

                                            // Runs with the index of the tapped item. In order, it
                                            // restyles the visible done button with
                                            // selectedConfig, may attach the second native ad, may
                                            // log whether a refreshed ad is available, and may
                                            // push a click event. Each step is skipped when its
                                            // config or flag is absent.
                                            adapter = LanguageAdapter(config) { index ->
                                                config.buttonConfig?.selectedConfig?.let {
                                                    val showDoneButtonTop = config.showDoneButtonTop
                                                    val doneButtonText = it.text
                                                    val background = it.background;
                                                    if (showDoneButtonTop) {
                                                        (binding.doneButtonTop as TextView).apply {
                                                            applyBackground(
                                                                background,
                                                                config.getOneRadius(this@BaseLanguageActivity) / 2
                                                            )
                                                            applyTextConfig(doneButtonText)
                                                        }
                                                    } else {
                                                        (binding.doneBtn as TextView).apply {
                                                            applyBackground(
                                                                background,
                                                                config.getOneRadius(this@BaseLanguageActivity)
                                                            )
                                                            applyTextConfig(doneButtonText)
                                                        }
                                                    }

                                                }
                                                // Fetched on every tap because both the second-ad
                                                // check and the refresh logging below read its
                                                // isAvailable.
                                                val adManager =
                                                    AdManager.getInstance()
                                                        .getNativeAdManager("start-language-second")
                                                // The second ad is attached only on the start screen
                                                // with the native format (2), and only while the ad
                                                // is available. The config falls back from the
                                                // language config to the default config, then to a
                                                // LARGE config built here. Setting secondAdsShown
                                                // stops onLanguageSelected from offering it again.
                                                if (config.isStartLanguage && adsType == 2 && adManager.isAvailable) {
                                                    secondAdsShown = true
                                                    adManager.attach(
                                                        binding.adContainerBottom,
                                                        AppContextHolder.languageNativeConfig
                                                            ?: AppContextHolder.defaultNativeConfig
                                                                ?: NativeAdConfig(
                                                                    NativeType.LARGE, null, null, null, null, null,
                                                                    -1, false, -1, FailedNativeType.GONE, null, false, 0,
                                                                    null, null, false, 0, 0, AdsChoicePosition.LEFT,
                                                                    false, null, null, "", 0, null, 0, 0, false,
                                                                    null, null, null, null, null, null, null, null, null,
                                                                    null, null, false, null, null, null, null, null, null,
                                                                    null, null, null, false, null
                                                                )
                                                    )
                                                }

                                                // Both remote flags must be enabled before anything
                                                // is logged. The event records "available" or
                                                // "unavailable" for the second ad manager at tap
                                                // time. Any exception from Analytics is caught and
                                                // logged as a warning, so a tap never fails because
                                                // of logging.
                                                if (RemoteConfig.getInstance()
                                                        .isEnabled("native_start_language_change_when_click")
                                                ) {
                                                    val available = adManager.isAvailable
                                                    if (RemoteConfig.getInstance()
                                                            .isEnabled("track_refresh_native_language")
                                                    ) {
                                                        try {
                                                            val bundle = bundleOf(
                                                                "action_name" to if (available) "available" else "unavailable"
                                                            )
                                                            FirebaseAnalytics.getInstance(this)
                                                                .logEvent("track_refresh_native_language", bundle)
                                                        } catch (e: Exception) {
                                                            Log.w("BaseLanguageActivity", "logRefreshNativeLanguage: ", e)
                                                        }
                                                    }
                                                }

                                                // The event name is built from the tapped item's
                                                // language. Example: an item with language "fr"
                                                // gives "btn_fr", while an index outside
                                                // languageItems, or null items, gives "btn_null".
                                                if (config.trackingClickItems) pushActionEvent(
                                                    "click",
                                                    "btn_${config.languageItems?.getOrNull(index)?.language}"
                                                )
                                            }
                                            // A LinearLayoutManager created with only a context
                                            // lays the items out vertically.
                                            binding.languageList.layoutManager =
                                                LinearLayoutManager(this)
                                            binding.languageList.adapter = adapter
                                            // The bottom and top done buttons share the listener
                                            // type and differ only in the code passed, 0 or 1.
                                            binding.doneBtn.setOnClickListener(
                                                ThrottledClickListener(
                                                    LanguageClickListener(
                                                        this,
                                                        0
                                                    )
                                                )
                                            )
                                            binding.doneButtonTop.setOnClickListener(
                                                ThrottledClickListener(
                                                    LanguageClickListener(
                                                        this,
                                                        1
                                                    )
                                                )
                                            )
                                            // Setting a click listener makes the loading overlay
                                            // and the apply view clickable, so taps on them while
                                            // shown do not reach the views beneath.
                                            binding.loadingView.setOnClickListener(ClickListenerWithId(1))
                                            binding.applyView.root.setOnClickListener(ClickListenerWithId(1))
                                            // savedInstanceState is non-null after a recreation
                                            // such as a rotation. The screen-shown record and the
                                            // impression event are therefore sent only on the
                                            // first creation.
                                            if (savedInstanceState == null) {
                                                Log.d("BaseLanguageActivity", "onCreate: shown")
                                                AdsScreenRecorder.onScreenShown(
                                                    screen.orEmpty(),
                                                    ""
                                                )
                                                pushImpEvent()
                                            }

                                            // With this flag on the start screen, the initial
                                            // selection is left to a DelayedTask posted to the
                                            // list's message queue, so it runs after onCreate
                                            // returns. Otherwise the saved language item is
                                            // selected at once, and a null item leaves the adapter
                                            // with no selection.
                                            if (config.isStartLanguage && RemoteConfig.getInstance()
                                                    .isEnabled("native_start_language_change_when_click")
                                            ) {
                                                binding.languageList.post(DelayedTask(this, 28))
                                            } else {
                                                selectedLanguage = LanguageSettings.getLanguageItem(this, false)
                                                selectedLanguage?.let { adapter.selectItem(it) }
                                            }
                                            (binding.adContainerBottom.tag) = screen

                                            // Chooses the ad format from adsType. Each branch
                                            // attaches its ad to adContainerBottom. In the start
                                            // flow, branches 2 and 3 then record the shown ad, and
                                            // branch 4 records it only when showInlineAd returns
                                            // true.
                                            when (adsType) {
                                                // Native format. The config falls back from the
                                                // language config to the default config, then to a
                                                // LARGE config built here.
                                                2 -> {
                                                    val nativeConfig = AppContextHolder.languageNativeConfig
                                                        ?: AppContextHolder.defaultNativeConfig
                                                        ?: NativeAdConfig(
                                                            NativeType.LARGE, null, null, null, null, null,
                                                            -1, false, -1, FailedNativeType.GONE, null, false, 0,
                                                            null, null, false, 0, 0, AdsChoicePosition.LEFT,
                                                            false, null, null, "", 0, null, 0, 0, false,
                                                            null, null, null, null, null, null, null, null, null,
                                                            null, null, false, null, null, null, null, null, null,
                                                            null, null, null, false, null
                                                        )
                                                    // The start screen attaches from the
                                                    // "start-language" native manager and records the ad
                                                    // as shown right after the attach. The key uses the
                                                    // native type's ratio and the container id. Other
                                                    // screens apply the ad through nativeAdViewProvider
                                                    // and record nothing here.
                                                    if (config.isStartLanguage)
                                                        AdManager.getInstance()
                                                            .getNativeAdManager("start-language")
                                                            .attach(binding.adContainerBottom, nativeConfig).run {
                                                                AdsScreenRecorder.onAdsShown(
                                                                    NativeRecordKey(
                                                                        nativeConfig.type.getNativeRatio(),
                                                                        binding.adContainerBottom.id
                                                                    ),
                                                                    screen.orEmpty()
                                                                )
                                                            }
                                                    else
                                                        AdManager.getInstance().nativeAdViewProvider
                                                            .applyNativeAd(
                                                                this,
                                                                this,
                                                                binding.adContainerBottom,
                                                                nativeConfig,
                                                            )

                                                }

                                                // Overlay format. The ad is attached through
                                                // adOverlay with the config's custom collapsible id.
                                                // The record key's ratio comes from the remote
                                                // "ads_check_collapse_banner_ratio", defaults to 0.3
                                                // and passes through clampRatio(0f).
                                                3 -> {
                                                    AdManager.getInstance().adOverlay.attachView(
                                                        this,
                                                        binding.adContainerBottom,
                                                        "start-language",
                                                        config.customCollapsibleId
                                                    )
                                                    AdsScreenRecorder.onAdsShown(
                                                        BannerRecordKey(
                                                            RemoteConfig.getInstance().getFloat(
                                                                "ads_check_collapse_banner_ratio",
                                                                0.3f
                                                            )
                                                                .clampRatio(0f), binding.adContainerBottom.id
                                                        ), screen.orEmpty()
                                                    )
                                                }
                                                // Inline collapsible native format. Its config falls
                                                // back to a COLLAPSIBLE config built here.
                                                4 -> {
                                                    val nativeConfig = AppContextHolder.collapsibleNativeConfig
                                                        ?: NativeAdConfig(
                                                            NativeType.COLLAPSIBLE, null, null, null, null, null,
                                                            -1, false, -1, FailedNativeType.GONE, null, false, 0,
                                                            null, null, false, 0, 0, AdsChoicePosition.LEFT,
                                                            false, null, null, "", 0, null, 0, 0, false,
                                                            null, null, null, null, null, null, null, null, null,
                                                            null, null, false, null, null, null, null, null, null,
                                                            null, null, null, false, null
                                                        )
                                                    // The start screen uses the controller stored under
                                                    // "start-language" in valnoBex, or a new
                                                    // DefaultInlineAdController when none is stored.
                                                    // Other screens use the shared inlineAdController.
                                                    val isShow =
                                                        if (config.isStartLanguage) AdManager.getInstance().valnoBex.getOrDefault("start-language", DefaultInlineAdController()).showInlineAd(this, binding.adContainerBottom, nativeConfig)
                                                        else AdManager.getInstance().inlineAdController.showInlineAd(this,binding.adContainerBottom, nativeConfig)
                                                    if (isShow) AdsScreenRecorder.onAdsShown(
                                                        NativeRecordKey(
                                                            nativeConfig.type.getNativeRatio(),
                                                            binding.adContainerBottom.id
                                                        ), screen.orEmpty()
                                                    )
                                                }
                                            }

                                            // Back finishes without setting a result here. The
                                            // caller therefore gets RESULT_CANCELED, unless
                                            // onLanguageSelected already set RESULT_OK.
                                            onBackPressedDispatcher.addCallback(
                                                object : OnBackPressedCallback(
                                                    true
                                                ) {
                                                    override fun handleOnBackPressed() {
                                                        finish()
                                                    }
                                                }
                                            )
                                            // Normal exit, which skips the missing-view throw
                                            // below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the missing view through its
        // full resource name, for example ending in ":id/label".
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Handles a confirmed choice. With saveSettings, it sets RESULT_OK with
     * "extra_language_changed", and passes the new Locale built from the item's language and
     * country to the application, but only when the application implements AppLocaleListener. It
     * then continues either in the start flow, which picks the next screen by flags and
     * applyStyle, or in the settings flow, which shows an optional interstitial and then finishes.
     */
    fun onLanguageSelected(saveSettings: Boolean, selected: LanguageItem) {
        if (saveSettings) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("extra_language_changed", true)
            })
            (application as? AppLocaleListener)?.let {
                it.locale =
                    Locale(selected.language, selected.country)
            }
        }
        if (config.isStartLanguage) {
            // When start-page natives are disabled, no replacement flag or apply style is
            // considered. The target intent, if any, starts and the screen finishes.
            if (RemoteConfig.getInstance()
                    .isEnabled("disable_start_page_native")
            ) {
                config.targetIntent?.let {
                    startActivity(it)
                }
                finish()
                return
            }
            // True only when the second ad was not attached on this screen and the
            // "start-language-second" manager has one available right now.
            val replaceBySecondLanguage =
                !secondAdsShown && AdManager.getInstance()
                    .getNativeAdManager("start-language-second").isAvailable
            when (applyStyle) {
                // The config is placed in ViewUtils.languageConfig before ApplyLanguageActivity
                // starts. The replacement flag travels as an intent extra.
                2L -> {
                    ViewUtils.languageConfig = config

                    startActivity(Intent(this, ApplyLanguageActivity::class.java).apply {
                        putExtra("extra_replace_by_second_language", replaceBySecondLanguage)
                    })
                    finish()
                }
                1L -> {
                    // Runs in lifecycleScope, which is cancelled when the activity is destroyed.
                    // If that happens while show is still running, the navigation and finish after
                    // it are skipped. The shown item falls back to the saved language item when
                    // the adapter has no selection.
                    lifecycleScope.launch {
                        binding.applyView.show(
                            adapter.getSelectedItem() ?: LanguageSettings.getLanguageItem(this@BaseLanguageActivity, true),
                            replaceBySecondLanguage,
                            true
                        )

                        // The same target intent object receives the replacement flag before it
                        // starts.
                        config.targetIntent?.let {
                            it.putExtra("extra_replace_by_second_language", replaceBySecondLanguage)
                            startActivity(it)
                        }
                        finish()
                    }
                }
                else -> {
                    // The loading overlay is made visible and, being clickable, takes the taps
                    // while the start pages are built and handed to LoadTogetherHelper with 5000L.
                    // What happens next is left to LanguageSelectCallback, which receives the
                    // replacement flag.
                    binding.loadingView.isVisible = true

                    val pages =
                        buildStartPages(
                            replaceBySecondLanguage
                        )

                    LoadTogetherHelper(pages, 5000L).loadTogether(LanguageSelectCallback(this, replaceBySecondLanguage))
                }
            }
            // Keeps the start flow from falling through into the settings flow below.
            return
        }
        // The settings flow can show an interstitial first. In that case LanguageFinishCallback
        // handles what follows and this method returns without starting the target or finishing.
        if (config.showInterWhenSaveSettings) {
            ViewUtils.showInterAd(
                AdManager.getInstance().interLoadManager,
                this,
                screen.orEmpty(),
                "",
                false,
                LanguageFinishCallback(this, 0)
            )
            return
        }
        // Without an interstitial, the target intent, if any, starts and the screen closes,
        // keeping any RESULT_OK set above.
        config.targetIntent?.let {
            startActivity(it)
        }
        finish()
    }


    /**
     * Applies the saved locale on each call by mutating the shared configuration in place with
     * updateConfiguration. Example: system locale en_US and saved Locale("vi") differ, so the
     * configuration switches to vi and displays are refreshed. The next call sees vi first and
     * skips the update. An empty locale list, or a null locale before onCreate sets it, returns
     * the resources unchanged.
     */
    final override fun getResources(): Resources {
        val resources = super.getResources()
        val locale = locale ?: return resources
        val locales = resources.configuration.locales
        if (!locales.isEmpty && locales[0] != locale) {
            val displayMetrics = resources.displayMetrics
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(
                configuration,
                displayMetrics
            )
        }
        return resources
    }

    /**
     * Runs after super.onDestroy. Only the inline collapsible format (4) detaches
     * adContainerBottom from adOverlay. It reads binding, which exists only when onCreate found
     * every view.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (adsType == 4) AdManager.getInstance().adOverlay.detachView(binding.adContainerBottom)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
