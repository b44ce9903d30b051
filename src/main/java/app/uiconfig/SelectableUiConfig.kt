/*
 * Button settings for a normal state and an optional selected state.
 */
package app.uiconfig

data class SelectableUiConfig(
    val normalConfig: ButtonUiConfig,
    val selectedConfig: ButtonUiConfig? = null,
    val showDivider: Boolean = false,
    val extraIconSize: Int? = null
) {
    /**
     * A null selectedConfig gives normalConfig.
     */
    fun getEffectiveConfig(): ButtonUiConfig = selectedConfig ?: normalConfig
}
