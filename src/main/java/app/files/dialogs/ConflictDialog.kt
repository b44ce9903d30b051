/*
 * Asks how to resolve a name clash with an existing file or folder, preselecting the answer stored
 * in baseConfig. The init block fills the view, then shows it through setupDialogStuff. OK calls
 * positivePressed, which maps the checked radio button to a resolution code, saves that code and
 * the apply-to-all flag to the config, and passes both to callback. Cancel has no listener, so
 * callback is never called.
 */
package app.files.dialogs

import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.base_simple.extensions.setupDialogStuff
import com.android.messenger.color.core.common.configs.baseConfig
import com.android.messenger.color.core.models.FileDirItem
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import databinding.DialogFileConflictBinding
import app.functions.BinaryFunction
import com.android.messenger.color.core.ui.R as AppR

class ConflictDialog(
    private val activity: BaseSimpleActivity,
    fileDirItem: FileDirItem,
    showApplyToAll: Boolean,
    private val callback: BinaryFunction
) {
    private val binding = DialogFileConflictBinding.inflate(activity.layoutInflater)

    init {
        binding.apply {
            val fileExistsStringRes =
                if (fileDirItem.isDirectory) AppR.string.folder_already_exists else AppR.string.file_already_exists
            // The string resource is a format pattern, and the clashing item's name is substituted
            // into it.
            conflictDialogTitle.text = activity.getString(fileExistsStringRes).format(fileDirItem.name)

            val config = activity.baseConfig
            conflictDialogApplyToAll.isChecked = config.lastConflictApplyToAll
            // The apply-to-all checkbox and its divider are shown only when the caller asks for
            // them. The saved checked state is loaded either way.
            conflictDialogApplyToAll.beVisibleIf(showApplyToAll)
            conflictDialogDivider.root.beVisibleIf(showApplyToAll)

            // Merge is only offered for directories.
            conflictDialogRadioMerge.beVisibleIf(fileDirItem.isDirectory)

            // 2 = overwrite, 3 = merge, any other stored value selects skip
            when (config.lastConflictResolution) {
                2 -> conflictDialogRadioOverwrite.isChecked = true
                3 -> conflictDialogRadioMerge.isChecked = true
                else -> conflictDialogRadioSkip.isChecked = true
            }
        }

        activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.ok) { _, _ -> positivePressed() }
            .setNegativeButton(R.string.cancel, null)
            .apply {
                activity.setupDialogStuff(binding.root, this)
            }
    }

    private fun positivePressed() {
        // Overwrite and merge map to 2 and 3, the same codes the init block reads back to
        // preselect a button. Keep-both and skip use the named constants. With nothing checked the
        // id is -1, which falls through to skip.
        val resolution = when (binding.conflictDialogRadioGroup.checkedRadioButtonId) {
            AppR.id.conflict_dialog_radio_overwrite -> 2
            AppR.id.conflict_dialog_radio_merge -> 3
            AppR.id.conflict_dialog_radio_keep_both -> CONFLICT_KEEP_BOTH
            AppR.id.conflict_dialog_radio_skip -> CONFLICT_SKIP
            else -> CONFLICT_SKIP
        }

        // The config is written before callback runs, so the next conflict dialog opens with this
        // choice already selected.
        activity.baseConfig.apply {
            lastConflictApplyToAll = binding.conflictDialogApplyToAll.isChecked
            lastConflictResolution = resolution
        }

        callback(resolution, binding.conflictDialogApplyToAll.isChecked)
    }
}
