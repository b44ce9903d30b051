/*
 * Binds one language row of a RecyclerView from a LanguageUiConfig and passes taps to the callback
 * given at construction. updateSelection draws the selected look through applyItemContent. The
 * unselected look is built here from itemConfig.normalConfig, with a divider variant when
 * showDivider is set. toggleClickAnim plays or cancels the Lottie view in primaryView and shows or
 * hides it to match.
 */
package language

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.conversation.binding.RowBinding
import com.airbnb.lottie.LottieAnimationView
import com.hk.draberex.startpage.language.applyItemContent
import com.hk.draberex.startpage.language.applyPaddings
import com.hk.draberex.startpage.language.rootContext
import extensions.applyBackground as applyBackgroundUi
import extensions.applyTextConfig as applyTextUi
import model.LanguageItem
import app.res3.DrawableRes
import app.uiconfig.BackgroundUiConfig
import app.uiconfig.LanguageUiConfig

class LanguageViewHolder(
    val binding: RowBinding,
    val uiConfig: LanguageUiConfig,
    val callback: (LanguageItem) -> Unit,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {
    /**
     * Paddings are applied once, when the holder is created, and are not redone on selection
     * changes.
     */
    init { binding.applyPaddings(uiConfig) }

    fun updateSelection(isSelected: Boolean) {
        val config = uiConfig
        val binding = binding
        if (isSelected) { binding.applyItemContent(config) } else {
            val viewTitle = binding.titleText
            val container = binding.rootView as ConstraintLayout
            val secondaryView = binding.secondaryView
            val itemConfig = config.itemConfig
            if (itemConfig != null && itemConfig.showDivider) {
                val config = itemConfig.normalConfig
                // In the divider variant the row background is drawn without its stroke and with
                // radius 0. The stroke instead sizes secondaryView: its height becomes strokeWidth
                // and its background the stroke color resource.
                container.applyBackgroundUi(config.background?.let { BackgroundUiConfig.withoutStrokeWidth(it) }, 0f)
                config.background?.let { secondaryView.layoutParams.apply { height = it.strokeWidth }.also { secondaryView.layoutParams = it } ; it.strokeColorRes?.let { secondaryView.setBackgroundResource(it.toInt()) } }
                viewTitle.applyTextUi(config.text)
                secondaryView.visibility = View.VISIBLE
            } else {
                // Without a divider the full background is used, rounded by config.getOneRadius.
                // If itemConfig or normalConfig is null, background and text are left as they are.
                itemConfig?.normalConfig?.also { defaultConfig -> container.applyBackgroundUi(defaultConfig.background, config.getOneRadius(binding.rootContext)) ; viewTitle.applyTextUi(defaultConfig.text) }
                secondaryView.visibility = View.GONE
            }
            // Falls back to the unchecked drawable when no drawableRes is configured. isSelected
            // is cleared so the icon view matches the unselected row.
            val iconResId = itemConfig?.normalConfig?.background?.drawableRes ?: DrawableRes.language_uncheck
            val iconView = binding.tertiaryView as ImageView
            iconView.setImageResource(iconResId)
            iconView.isSelected = false
        }
    }

    /** A tap on the row: hands its item to the adapter, which selects it. */
    fun onClick(item: LanguageItem) = callback(item)

    fun toggleClickAnim(showAnim: Boolean) {
        if (showAnim) {
            (binding.primaryView as LottieAnimationView).playAnimation()
            binding.primaryView.visibility = View.VISIBLE
        } else { (binding.primaryView as LottieAnimationView).cancelAnimation() ; binding.primaryView.visibility = View.GONE }
    }
}
