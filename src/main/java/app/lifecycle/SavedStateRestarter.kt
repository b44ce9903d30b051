/*
 * A SavedStateProvider with two forms. Kind 0 wraps an activity and always saves an empty Bundle.
 * Kind 1 registers itself under "androidx.savedstate.Restarter" when constructed and saves its set
 * of class names under "classes_to_restore".
 */
package app.lifecycle

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.savedstate.SavedStateRegistry.SavedStateProvider as StateProvider
import androidx.savedstate.SavedStateRegistry as StateRegistry

class SavedStateRestarter private constructor(
    val kind: Int,
    val state: Any,
) : StateProvider {
    constructor(activity: AppCompatActivity) : this(0, activity)

    constructor(registry: StateRegistry) : this(1, LinkedHashSet<String>()) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
    }

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                (state as AppCompatActivity).delegate
                return Bundle()
            }
            else -> {
                // putStringArrayList needs an ArrayList, so the set is copied. The copy keeps the
                // LinkedHashSet's insertion order and holds no duplicates.
                val arrayList = ArrayList(state as LinkedHashSet<String>)
                val bundle = Bundle()
                bundle.putStringArrayList("classes_to_restore", arrayList)
                return bundle
            }
        }
    }
}
