package app.utils

import androidx.fragment.app.Fragment
import com.android.messenger.color.core.utility.extensions.setSMSDefault

/**
 * Helpers of the setup dialogs.
 */
object StringUtils {
    /**
     * "Set as default" in the setup-failed dialog: asks, from the fragment's activity, to become
     * the default SMS app (nothing happens when the fragment is detached or the app is already
     * the default).
     */
    @JvmStatic
    fun onSetDefaultClicked(fragment: Fragment) {
        fragment.activity?.setSMSDefault()
    }
}
