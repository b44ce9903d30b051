package style

import android.content.Context
import android.view.View
import app.adconfig.NativeAdConfig

/**
 * Applies a native ad config's look to views that the native banner inflates itself (its ad
 * layouts and their loading placeholders), outside NativeAdHelper.
 */
object StyleHelper {

    /**
     * Sets the background colour: the colour resource first, then the raw colour. With neither,
     * the view keeps the background it was inflated with.
     */
    fun applyStyle(view: View, config: NativeAdConfig, context: Context) {
        val background = config.backgroundColorRes?.let { context.getColor(it) } ?: config.backgroundColor
        background?.let { view.setBackgroundColor(it) }
    }
}
