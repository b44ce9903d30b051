/*
 * Immutable background settings: a fill, an optional stroke and drawable, and a ripple flag that
 * is on by default.
 */
package app.uiconfig

data class BackgroundUiConfig(
    val backgroundColorRes: Int,
    val strokeWidth: Int = 0,
    val strokeColorRes: Int? = null,
    val drawableRes: Int? = null,
    val hasRipple: Boolean = true
) {
    /**
     * withoutStrokeWidth copies every field, strokeColorRes included, and zeroes only strokeWidth,
     * the same as copy(strokeWidth = 0).
     */
    companion object {
        /** Helper to create a fill-only config (no visible stroke). */
        fun withoutStrokeWidth(config: BackgroundUiConfig) = BackgroundUiConfig(
            backgroundColorRes = config.backgroundColorRes,
            strokeWidth = 0,
            strokeColorRes = config.strokeColorRes,
            drawableRes = config.drawableRes,
            hasRipple = config.hasRipple
        )
    }
}
