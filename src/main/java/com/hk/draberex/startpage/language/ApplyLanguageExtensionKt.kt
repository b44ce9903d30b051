/*
 * Styles and animates the "applying language" overlay. Binding extensions copy colors, margins,
 * text styles and icons from a LanguageUiConfig onto a language row and the overlay around it.
 * show() then plays a spinner, saves the selected language, swaps in a tick and waits for a group
 * of ad providers to load. applyStyles runs applyPaddings and then applyItemContent on the
 * embedded row, and after that it overrides the divider, pointer and check icon for the applying
 * state, so it is meant to run before show(). show() suspends through two 1800 ms waits and then
 * joins the load job.
 */
package com.hk.draberex.startpage.language

import android.animation.ObjectAnimator
import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import ads.AdManager
import ads.RemoteConfig
import com.airbnb.lottie.LottieAnimationView
import com.hk.draberex.ads.provider.base.LoadTogetherHelper
import com.hk.draberex.ads.provider.common.AdsUtils
import app.conversation.binding.LanguageItemBinding
import app.conversation.binding.RowBinding
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import androidx.core.graphics.Insets
import model.LanguageItem
import app.res3.AnimRes
import app.res3.AnimatorRes
import app.res3.ColorRes
import app.res3.DimenRes
import app.res3.DrawableRes
import app.res3.StringRes
import settings.LanguageSettings
import app.uiconfig.BackgroundUiConfig
import app.uiconfig.ButtonUiConfig
import app.uiconfig.LanguageUiConfig
import app.uiconfig.SelectableUiConfig
import app.uiconfig.TextUiConfig as TextConfig
import extensions.applyTextConfig
import enums.ViewUtils

private const val TAG = "ApplyLanguageExtension"

/**
 * Context of the binding's root view, used by every function below for color, dimension and
 * resource lookups.
 */
val ViewBinding.rootContext: Context
    get() = root.context

/**
 * Has two modes. When the item config asks for a divider, the row gets its effective background
 * without the stroke, and the stroke is drawn by a separate divider view whose height equals the
 * stroke width. Otherwise the full background is applied with a corner radius and the divider is
 * hidden. With no item config, this only hides the divider and sets the check icon.
 */
fun RowBinding.applyItemContent(uiConfig: LanguageUiConfig) {
    val itemConfig = uiConfig.itemConfig
    val title = this.languageName
    val container = this.root
    val divider = this.divider
    
    if (itemConfig != null && itemConfig.showDivider) {
        val bgConfig = itemConfig.getEffectiveConfig().background
        // A radius of 0 lets stacked rows meet flush, with the divider view between them.
        ViewUtils.applyBackground(container, bgConfig?.let { BackgroundUiConfig.withoutStrokeWidth(it) }, 0f)

        if (bgConfig != null) {
            divider.layoutParams.height = bgConfig.strokeWidth
            // Reassigning the same params object requests a new layout, so the height change takes
            // effect.
            divider.layoutParams = divider.layoutParams

            // The divider color comes from the normal state's stroke color, not the effective one.
            // If that is null, the divider keeps whatever background it already had.
            itemConfig.normalConfig.background?.strokeColorRes?.let {
                divider.setBackgroundResource(it)
            }
        }

        title.applyTextConfig(itemConfig.getEffectiveConfig().text)
        divider.visibility = View.VISIBLE
    } else {
        if (itemConfig != null) {
            itemConfig.getEffectiveConfig().let {
                val radius = uiConfig.getOneRadius(rootContext)
                ViewUtils.applyBackground(container, it.background, radius)
                title.applyTextConfig(it.text)
            }
        }
        divider.visibility = View.GONE
    }
    
    // A drawable on the effective background replaces the default check image.
    val checkDrawable = itemConfig?.getEffectiveConfig()?.background?.drawableRes ?: DrawableRes.language_check

    languageCheck.also { checkImage ->
        (checkImage as ImageView).setImageResource(checkDrawable)
        // The check view is always marked selected, so a selector drawable shows its selected
        // state.
        checkImage.isSelected = true
    }
}

/**
 * Each row margin is half the outer padding, so two adjacent rows end up one full padding apart.
 * For example, 16 px padding gives 8 px on each side and 16 px between rows. In divider mode the
 * margins are 0, so rows touch.
 */
fun RowBinding.applyPaddings(uiConfig: LanguageUiConfig) {
    val context = rootContext
    val paddingPx = uiConfig.getOnePadding(context)
    // The inner item padding falls back to the outer padding when it is not set.
    val itemPaddingPx = uiConfig.innerItemPadding?: uiConfig.getOnePadding(context)
    val containerContext = root
    
    val containerParams = containerContext.layoutParams as ViewGroup.MarginLayoutParams
    val itemConfig = uiConfig.itemConfig
    val halfPadding = if (itemConfig != null && itemConfig.showDivider) {
        0
    } else {
        paddingPx / 2
    }
    containerParams.topMargin = halfPadding
    containerParams.bottomMargin = halfPadding
    containerParams.leftMargin = halfPadding
    containerParams.rightMargin = halfPadding
    containerContext.layoutParams = containerParams

    Log.d(TAG, "applyPaddings: $itemPaddingPx")
    languageIcon.also { flagView ->
        val params = flagView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = itemPaddingPx
        params.topMargin = itemPaddingPx
        params.bottomMargin = itemPaddingPx
        flagView.layoutParams = params
    }

    languageName.also { title ->
        val params = title.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = itemPaddingPx
        params.rightMargin = itemPaddingPx
        title.layoutParams = params
    }

    languageCheck.also { checkImage ->
        val params = checkImage.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = itemPaddingPx
        checkImage.layoutParams = params
    }

    val defaultPadding = context.resources.getDimensionPixelSize(DimenRes.language_default_padding)
    clickAnim.also { pointer ->
        if (defaultPadding != itemPaddingPx) {
            val paddingTop = AdsUtils.dpToPxFloat(10, context) / defaultPadding
            val marginStart = AdsUtils.dpToPxFloat(4, context) / defaultPadding
            val params = pointer.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (itemPaddingPx * paddingTop).toInt()
            params.marginStart = (itemPaddingPx * marginStart).toInt()
            pointer.layoutParams = params
        }
        // A dark list background picks the dark pointer animation. With no background color, the
        // animation is left as it is.
        uiConfig.backgroundColorRes?.let {
            if (ViewUtils.isDarkColor(context.getColor(it))) {
                pointer.setAnimation(AnimRes.pointer_click_dark)
            } else {
                pointer.setAnimation(AnimRes.pointer_click)
            }
        }
    }
    
    // extraIconSize sets both the width and the height of the flag icon, as given.
    itemConfig?.let { config ->
        config.extraIconSize?.let { size ->
            languageIcon.layoutParams = languageIcon.layoutParams.apply {
                width = size
                height = size
            }
        }
    }
    
}

/**
 * Styles the overlay: the background color and its animation variant, the row and title margins,
 * the title text, and then the embedded row in its applying state.
 */
fun LanguageItemBinding.applyStyles(config: LanguageUiConfig, systemBars: Insets) {
    config.backgroundColorRes?.let {
        root.setBackgroundColor(rootContext.getColor(it))

        // The darkness of the background color decides which dismiss animation variant plays over
        // it.
        val isDarkColor = ViewUtils.isDarkColor(rootContext.getColor(it))
        if (isDarkColor) {
            Log.d(TAG, "applyStyles: dark anim")
            dismissAnimation.setAnimation(AnimRes.translate_dark)
        } else {
            dismissAnimation.setAnimation(AnimRes.translate_light)
        }
    }

    itemLanguage.root.also { container ->
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = config.getOnePadding(rootContext)
        // A onePadding of -1 means unset, so the side margins from the layout are kept. The top
        // margin is always set from getOnePadding.
        if (config.onePadding != -1) {
            params.leftMargin = config.onePadding
            params.rightMargin = config.onePadding
        }
        container.layoutParams = params
    }

    applyText.also { title ->
        val params = title.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = config.getOnePadding(rootContext)
        title.layoutParams = params
    }

    // An explicit applyLanguageTextConfig wins. Otherwise the text takes its color, typeface and
    // gravity from the title config, with a size of 16 converted by dpToPxFloat. If neither config
    // exists, the text is left untouched.
    val textConfig = config.applyLanguageTextConfig ?: config.titleConfig?.let {
        TextConfig(
            colorRes = it.colorRes,
            sizeSp = AdsUtils.dpToPxFloat(16, rootContext),
            typeface = it.typeface,
            gravity = it.gravity,
        )
    }
    textConfig?.let {
        applyText.applyTextConfig(it)
    }

    // Margins are set first. The content styling below then replaces the background and the check
    // icon.
    itemLanguage.applyPaddings(config)
    
    itemLanguage.also { itemBinding ->
        val itemConfig = config.itemConfig
        // Missing or transparent selected-state values fall back to the language list config
        val itemUiConfig = if (itemConfig != null && itemConfig.showDivider) {
            // Divider-mode configs are rebuilt into a bordered card. showDivider is false, so
            // applyItemContent takes its non-divider branch: the rebuilt background with a corner
            // radius, and a hidden divider.
            val effectiveConfig = itemConfig.getEffectiveConfig()
            // True when the color is missing or fully transparent. A missing color gives null, and
            // null != false is true. Alpha 0 gives true != false, which is true. An opaque color
            // gives false != false, which is false.
            val hasDefaultBackground = effectiveConfig.background?.backgroundColorRes?.let {
                rootContext.getColor(it)
            }?.run { Color.alpha(this) == 0 } != false
            val background = BackgroundUiConfig(
                backgroundColorRes = (if (hasDefaultBackground) config.languageListConfig?.backgroundColorRes
                    else effectiveConfig.background?.backgroundColorRes) ?: ColorRes.start_page_transparent,
                strokeWidth = if (listOf(null, 0).contains(effectiveConfig.background?.strokeWidth)) {
                    config.languageListConfig?.strokeWidth ?: 0
                } else {
                    effectiveConfig.background?.strokeWidth ?: 0
                },
                strokeColorRes = effectiveConfig.background?.strokeColorRes?.let {
                    if (Color.alpha(rootContext.getColor(it)) == 0) {
                        config.languageListConfig?.strokeColorRes
                    } else {
                        effectiveConfig.background?.strokeColorRes
                    }
                }
                    ?: config.languageListConfig?.strokeColorRes,
            )

            val btnConfig = ButtonUiConfig(
                text = effectiveConfig.text,
                background = background,
                isOutlineButton = effectiveConfig.isOutlineButton,
            )

            SelectableUiConfig(
                normalConfig = itemConfig.normalConfig,
                selectedConfig = btnConfig,
                showDivider = false,
                extraIconSize = itemConfig.extraIconSize,
            )
        } else {
            null
        }
        itemBinding.applyItemContent(
            if (itemUiConfig != null) {
                // copy replaces only itemConfig; every other setting from the caller's config is
                // kept.
                config.copy(
                    itemConfig = itemUiConfig,
                )
            } else {
                config
            }
        )
    }

    // Runs after the content styling so these applying-state overrides win. It hides the divider,
    // stops and hides the tap pointer, and puts in the applying drawable at 1.3x scale.
    itemLanguage.also { itemBinding ->
        itemBinding.divider.visibility = View.GONE
        itemBinding.clickAnim.also { pointer ->
            pointer as LottieAnimationView
            pointer.cancelAnimation()
            pointer.visibility = View.GONE
        }
        itemBinding.languageCheck.also { checkImage ->
            val checkDrawable = DrawableRes.applying_language
            (checkImage as ImageView).setImageResource(checkDrawable)
            checkImage.scaleX = 1.3f
            checkImage.scaleY = 1.3f
            
            // Outline buttons tint the spinner with their text color, and filled buttons with
            // their background color. With no button config, no tint is applied.
            val buttonConfig = config.buttonConfig?.getEffectiveConfig()
            buttonConfig?.let {
                if (it.isOutlineButton) {
                    it.text.colorRes?.let { color -> ImageViewCompat.setImageTintList(checkImage, ColorStateList.valueOf(rootContext.getColor(color))) }
                } else {
                    it.background?.let { bg ->
                        ImageViewCompat.setImageTintList(checkImage, ColorStateList.valueOf(rootContext.getColor(bg.backgroundColorRes)))
                    }
                }
            }
        }
    }
}

/**
 * Runs the apply sequence. Callers must have run applyStyles first for the visuals to match.
 */
suspend fun LanguageItemBinding.show(languageItem: LanguageItem, isStartLanguage: Boolean, showFromBottom: Boolean) {

    val rotateAnimator = AnimatorInflater.loadAnimator(
        rootContext,
        AnimatorRes.apply_language_spinner_animator
    ) as ObjectAnimator
    // The animated value is cast to Float, so the animator resource must animate a float property.
    rotateAnimator.addUpdateListener {
        val rotateValue = it.animatedValue as Float
        itemLanguage.languageCheck.rotation = rotateValue
    }
    rotateAnimator.start()

    applyText.setText(StringRes.applying_your_selected_language)

    itemLanguage.also { binding ->
        binding.languageName.text = languageItem.title.ifEmpty {
            Locale(languageItem.language, languageItem.country).displayLanguage
        }
        val currentFlag = languageItem.iconRes
        // An iconRes of 0 means no flag, so the icon set earlier is kept.
        if (currentFlag != 0) {
            binding.languageIcon.also {
                it as ImageView
                it.setImageResource(currentFlag)
            }
        }
    }

    // The overlay starts a full screen height below its place and then animates its y to 0,
    // sliding up from the bottom.
    if (showFromBottom) {
        val screenHeight = rootContext.resources.displayMetrics.heightPixels.toFloat()
        root.also {
            it.translationY = screenHeight
            it.visibility = View.VISIBLE
            it.animate().y(0f).start()
        }
    }

    val startPages = buildStartPages(isStartLanguage)

    // Receives the pages built below together with the value 5000L.
    val loadTogetherHelper = LoadTogetherHelper(startPages, 5000L)

    dismissAnimation.playAnimation()
    // The load job is a child of the caller's context, so cancelling show() also cancels the load.
    // It runs alongside both delays.
    val loadJob = CoroutineScope(coroutineContext).launch {
        // Suspends until the helper reports that every provider has loaded (or timed out).
        suspendCancellableCoroutine<Unit> { cont -> loadTogetherHelper.loadTogether { if (cont.isActive) cont.resume(Unit) } }
    }

    try {
        // Only this first wait stops the spinner when cancelled. Rethrowing lets the cancellation
        // continue to propagate.
        delay(1800)
    } catch (e: CancellationException) {
        rotateAnimator.cancel()
        throw e
    }

    // The language is saved only after the first wait completes, so a cancellation during that
    // wait leaves the previous selection in place.
    LanguageSettings.saveSelectedLanguage(rootContext)

    applyText.setText(StringRes.applied_successfully)
    // Setting repeatCount to 0 lets the dismiss animation finish its current pass instead of
    // looping.
    dismissAnimation.repeatCount = 0
    rotateAnimator.cancel()
    // The tick pops in from scale 0 to 1.3, and its rotation is reset to 0 because the spinner
    // left it at some arbitrary angle.
    itemLanguage.languageCheck.also {
        it.scaleX = 0f
        it.scaleY = 0f
        (it as ImageView).setImageResource(DrawableRes.applied_language_tick)
        ImageViewCompat.setImageTintList(it, null)
        it.animate().scaleY(1.3f).scaleX(1.3f).rotation(0f).start()
    }

    delay(1800)

    // If the providers finished loading during the 3.6 s of waits, this returns at once. Otherwise
    // show() keeps suspending until they finish.
    loadJob.join()
}

/**
 * Builds a list of two or three providers. The first is chosen by isStartLanguage,
 * "start-page-second" is always added, and "start-page-full" is added only when remote config
 * enables the start-page native key.
 */
fun buildStartPages(isStartLanguage: Boolean) = arrayListOf(
    if (isStartLanguage) {
        AdManager.getInstance().getProvider("start-language-second")
    } else {
        AdManager.getInstance().getProvider("start-page")
    }
).apply {
    add(AdManager.getInstance().getProvider("start-page-second"))
    RemoteConfig.getInstance().also { config ->
        if (config.isEnabled(AdsUtils.startPageNativeKey)) {
            add(AdManager.getInstance().getProvider("start-page-full"))
        }
    }
}
