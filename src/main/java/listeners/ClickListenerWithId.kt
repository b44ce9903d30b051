package listeners

import android.view.View

/**
 * Takes a click and does nothing with it. Overlays set it (id 1: the language screen's loading and
 * apply views) so a tap while they are up doesn't reach the list and buttons underneath.
 */
class ClickListenerWithId(val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
