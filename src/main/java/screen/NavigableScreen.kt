package screen

/**
 * A page that handles the back press itself: [onBack] returns true when it consumed the event.
 */
interface NavigableScreen {
    fun onBack(): Boolean
}
