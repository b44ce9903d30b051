package app.uiconfig

/**
 * Text style a start-page / language screen config gives one of its texts. A null value keeps the
 * layout's own styling for that attribute.
 */
data class TextUiConfig(
    val colorRes: Int? = null,
    val sizeSp: Float? = null,
    val fontRes: Int? = null,
    /** Typeface style (Typeface.BOLD, ...) applied with the font. */
    val typeface: Int? = null,
    /** Gravity of the text (Gravity.START, Gravity.CENTER, ...). */
    val gravity: Int? = null,
)
