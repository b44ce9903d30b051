package app.uiconfig

/** Paddings in pixels, in View.setPadding order. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
