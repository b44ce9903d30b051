package ads

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

/**
 * The activities that draw edge to edge (they register themselves once edge-to-edge is applied),
 * so full-screen ads shown over them can leave room for the system bars. Held weakly: a finished
 * activity drops out by itself.
 */
class AdsScreenRegistry {

    private val screens: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    @Synchronized
    fun register(activity: Activity) {
        screens.add(activity)
    }

    @Synchronized
    fun isRegistered(activity: Activity): Boolean = activity in screens
}
