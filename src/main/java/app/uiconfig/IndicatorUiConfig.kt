/*
 * Indicator colors, icon size and margin, with width and height factors defaulting to 1.33.
 */
package app.uiconfig

data class IndicatorUiConfig(
    val normalColorRes: Int,
    val focusedColorRes: Int,
    val iconSize: Int,
    val iconMargin: Int,
    val widthFactor: Float = 1.33f,
    val heightFactor: Float = 1.33f
)
