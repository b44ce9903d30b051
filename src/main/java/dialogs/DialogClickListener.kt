/*
 * Routes a view click to ThreadDialogs: which 0 runs onPrimaryClick, and any other value runs
 * onSecondaryClick.
 */
package dialogs

import android.view.View
import com.android.messenger.color.features.thread.dialogs.ThreadDialogs

class DialogClickListener(
    val owner: ThreadDialogs,
    val which: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> owner.onPrimaryClick()
            else -> owner.onSecondaryClick()
        }
    }
}
