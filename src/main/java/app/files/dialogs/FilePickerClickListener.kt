/*
 * Click handler shared by the file picker dialog's controls, with action selecting the behaviour.
 * Action 0 switches between the favorites list and the file list and updates the fab icon. Any
 * other value calls showFolders on the dialog.
 */
package app.files.dialogs

import android.view.View
import com.android.messenger.color.core.base_simple.dialogs.files.FilePickerDialog
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.isVisible
import com.android.messenger.color.core.ui.R

class FilePickerClickListener(
    private val fragment: FilePickerDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.apply {
                // Exactly one of the two holders is visible after a click. The fab shows the icon
                // of the view it will switch to: a star while files are shown, a folder while
                // favorites are shown.
                if (binding.filepickerFavoritesHolder.isVisible()) {
                    binding.filepickerFavoritesHolder.beGone()
                    binding.filepickerFilesHolder.beVisible()
                    binding.fab.setImageResource(R.drawable.ic_star_vector)
                } else {
                    binding.filepickerFavoritesHolder.beVisible()
                    binding.filepickerFilesHolder.beGone()
                    binding.fab.setImageResource(R.drawable.ic_folder_vector)
                }
            }
            else -> fragment.apply {
                showFolders()
            }
        }
    }
}
