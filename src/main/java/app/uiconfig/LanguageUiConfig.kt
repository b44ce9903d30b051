/*
 * Holds the language items, an optional target intent, styling for items, button and title,
 * tracking names and display flags. getOnePadding and getOneRadius are the only members that need
 * a Context.
 */
package app.uiconfig

import android.content.Context
import android.content.Intent
import app.language.R
import model.LanguageItem as AppLanguageItem

/**
 * onePadding and oneRadius hold -1 when unset; getOnePadding and getOneRadius resolve that
 * sentinel to the default dimensions.
 */
data class LanguageUiConfig(
    val languageItems: List<AppLanguageItem>,
    val targetIntent: Intent?,
    val isStartLanguage: Boolean,
    val itemConfig: SelectableUiConfig?,
    val buttonConfig: SelectableUiConfig?,
    val titleConfig: TextUiConfig?,
    val onePadding: Int,
    val oneRadius: Float,
    val backgroundColorRes: Int?,
    val title: String?,
    val buttonText: String?,
    val useHalfPaddingAds: Boolean,
    val languageListConfig: BackgroundUiConfig?,
    val showDoneButtonTop: Boolean,
    val showBackButton: Boolean,
    val showInterWhenSaveSettings: Boolean,
    val applyLanguageTextConfig: TextUiConfig?,
    val customCollapsibleId: String,
    val showInterWhenBackSettings: Boolean,
    val customBackButtonRes: Int?,
    val trackingClickItems: Boolean,
    val doneButtonTrackingName: String,
    val innerItemPadding: Int?
) {
    /**
     * Any value other than -1 is returned unchanged, including 0 or other negatives. For example,
     * 12 gives 12, and -1 gives the default dimension in pixels.
     */
    fun getOnePadding(context: Context): Int {
        return if (onePadding == -1) context.resources.getDimensionPixelSize(R.dimen.language_default_padding) else onePadding
    }

    /**
     * This uses exact float equality, so only -1f falls back and values like -0.5f come back as
     * they are. The default is read as whole pixels and then widened to Float.
     */
    fun getOneRadius(context: Context): Float {
        return if (oneRadius == -1f) context.resources.getDimensionPixelSize(R.dimen.language_default_radius).toFloat() else oneRadius
    }
}
