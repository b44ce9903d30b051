package clicks

import android.view.View

/**
 * Kind 2: the start pages' loading overlays take the taps while they show, so that none reaches the
 * pages and buttons beneath them.
 */
class NavigationClickListener(val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {}
}
