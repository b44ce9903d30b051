package ads

import androidx.annotation.LayoutRes

/** Settings of the routing (splash) screen: the layout it inflates, 0 until the app sets one. */
class RouterConfig {
    @LayoutRes
    var layout: Int = 0
}
