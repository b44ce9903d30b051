/*
 * Click handler for the storage picker, where action picks the root passed to onPathSelected.
 * Action 0 picks the internal storage path, 1 the SD card path, and any other value "/". Every
 * branch dismisses the dialog before handing over the path.
 */
package app.files.dialogs

import android.view.View
import com.android.messenger.color.core.base_simple.dialogs.files.StoragePickerDialog
import com.android.messenger.color.core.common.configs.getInternalStoragePath
import com.android.messenger.color.core.common.configs.getSdCardPath

class StoragePathClickListener(
    private val picker: StoragePickerDialog,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> picker.apply {
                dialog?.dismiss()
                val path = activity.getInternalStoragePath()
                onPathSelected(path)
            }
            1 -> picker.apply {
                dialog?.dismiss()
                val path = activity.getSdCardPath()
                onPathSelected(path)
            }
            else -> picker.apply {
                dialog?.dismiss()
                onPathSelected("/")
            }
        }
    }
}
