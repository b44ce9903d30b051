/*
 * Pairs text settings with an optional background, an outline flag and opt-in extra padding.
 */
package app.uiconfig

data class ButtonUiConfig(val text: TextUiConfig, val background: BackgroundUiConfig?, val isOutlineButton : Boolean, val extendPadding: Boolean = false)
