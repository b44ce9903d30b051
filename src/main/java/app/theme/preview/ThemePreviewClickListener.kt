/*
 * Click handler for the theme preview download screen. Action 0 calls showAds on the fragment. Any
 * other value navigates from the preview download destination to the old theme explore
 * destination.
 */
package app.theme.preview

import android.view.View
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.features.extensions.showAds
import com.android.messenger.color.features.theme.preview_download.ThemePreviewDownloadFragment
import androidx.navigation.fragment.findNavController
import com.android.messenger.color.core.ui.R

class ThemePreviewClickListener(
    private val fragment: ThemePreviewDownloadFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.showAds()
            }
            else -> {
                // findNavController needs the fragment to be hosted in a navigation graph. The
                // action id is defined on the preview download destination.
                fragment.findNavController().safeNavigateId(R.id.action_previewThemeDownloadFragment_to_oldThemeExploreFragment)
            }
        }
    }
}
