package extensions

/**
 * Clamps this adapter position into the valid range 0 until [itemCount]; with no items it gives 0.
 */
fun Int.clampPosition(itemCount: Int): Int = coerceIn(0, maxOf(0, itemCount - 1))
