package actionmode

import android.view.ActionMode

/**
 * Base of the list screens' action mode callbacks. Subclasses set [active] to true in
 * onCreateActionMode and back to false in onDestroyActionMode, so callers can tell whether the
 * selection mode is showing before starting it again.
 */
abstract class BaseActionModeCallback : ActionMode.Callback {
    var active = false

    val isActive: Boolean
        get() = active
}
