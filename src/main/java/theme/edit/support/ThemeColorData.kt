/*
 * Holds the two theme text colors as hex strings, either possibly null.
 */
package theme.edit.support

data class ThemeColorData(
    val textContextColor: String?,
    val textConversationColor: String?,
)
