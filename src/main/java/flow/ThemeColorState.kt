package flow

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a selected color; null while nothing is picked.
 */
class ThemeColorState(val color: StateFlow<Int?>)
