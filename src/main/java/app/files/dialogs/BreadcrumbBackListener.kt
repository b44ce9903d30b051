/*
 * Handles the back key in the file picker dialog. Each press moves one breadcrumb up, and the
 * dialog is dismissed only when a single breadcrumb is left.
 */
package app.files.dialogs

import android.content.DialogInterface
import android.view.KeyEvent
import com.android.messenger.color.core.base_simple.dialogs.files.FilePickerDialog

class BreadcrumbBackListener(private val fragment: FilePickerDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        fragment.apply {
            // Only the key release acts, so one press removes at most one breadcrumb.
            if (event!!.action != KeyEvent.ACTION_UP) return@apply
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                val breadcrumbs = binding.filepickerBreadcrumbs
                if (breadcrumbs.itemCount > 1) {
                    val breadcrumbView = breadcrumbs.container
                    breadcrumbView.removeView(breadcrumbView.getChildAt(breadcrumbView.childCount - 1))
                    // The new path is the last crumb's path, read after the removal, cut at its
                    // final '/'. For example, "/storage/x/y" becomes "/storage/x". updatePath then
                    // reloads the list from currPath.
                    currPath = breadcrumbs.lastItem.path.substringBeforeLast('/')

                    updatePath()
                } else {
                    this.dialog?.dismiss()
                }
            }
        }
        // Returning true consumes every key event, including down events and other keys, so the
        // dialog's default back handling never runs.
        return true
    }
}
