/*
 * Handles the save click on the theme editor by checking the network first, then using hasChanges
 * to open the save sheet or show a toast. hasChanges is captured at construction, so the listener
 * has to be rebuilt when that state changes.
 */
package theme.edit.support

import android.view.View
import app.res4.StringResources
import com.android.messenger.color.core.utility.extensions.isCheckNetwork
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.features.custom_theme.edit_theme.EditThemeFragment

class SaveThemeClickListener(
    private val fragment: EditThemeFragment,
    private val hasChanges: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null context does not equal false, so a detached fragment skips the network sheet.
        if (fragment.context?.isCheckNetwork() == false) {
            EditThemeFragment.showNetworkBottomSheet(fragment)
        } else if (hasChanges) {
            fragment.showSaveBottomSheet()
        } else {
            fragment.showToast(fragment.resources.getString(StringResources.save_edit_theme))
        }
    }
}
