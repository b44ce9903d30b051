package app.theme

/** A screen that hosts the offline sheet (BottomSheetNetwork) and opens the network settings from it. */
interface ParentCallback {
    fun openNetworkSettings()
}
