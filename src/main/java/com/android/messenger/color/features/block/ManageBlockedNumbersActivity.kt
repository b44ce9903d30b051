/*
 * Manages the blocked numbers screen: a toolbar with add, import and export, switches for hidden
 * and unknown senders, and the list with its empty placeholder. updateBlockedNumbers loads the
 * list on a background thread and posts it to the UI thread. The add dialog, the adapter's change
 * callback and an import each end by calling it again. Import goes through the system document
 * picker and BlockedNumbersImporter. Export first asks for a file name in
 * ExportBlockedNumbersDialog, then writes the numbers to that file in the background.
 */
package com.android.messenger.color.features.block

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.blocking.BlockingToggleListener
import com.android.messenger.color.R
import app.res4.LayoutRes
import app.res4.MenuRes
import app.res4.ResourceIds
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.activities.BaseSimpleActivity
import com.android.messenger.color.core.base_simple.adapters.BlockedNumbersAdapter
import com.android.messenger.color.core.base_simple.extensions.config
import com.android.messenger.color.core.base_simple.extensions.getBlockedNumbers
import com.android.messenger.color.core.base_simple.icons.NavigationIcon
import com.android.messenger.color.core.base_simple.utils.BlockedNumbersImporter
import com.android.messenger.color.core.base_simple.utils.`BlockedNumbersImporter$ImportResult`
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.ui.views.recycler_view.MyRecyclerView
import com.android.messenger.color.core.utility.extensions.beVisibleIf
import com.android.messenger.color.core.utility.extensions.toast
import com.android.messenger.color.core.utility.helpers.ensureBackgroundThread
import com.android.messenger.color.features.setting.spam.askRole
import java.io.File

/**
 * Settings → blocked numbers: the system's block list (add, edit, copy, delete), the switches for
 * hidden and unknown senders, and import/export of the list as a text file of numbers.
 */
class ManageBlockedNumbersActivity : BaseSimpleActivity() {

    /**
     * Lazy and unsynchronized; first touched by setContentView in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityManageBlockedNumbersBinding(layoutInflater.inflate(LayoutRes.activity_manage_blocked_numbers, null))
    }

    /**
     * Created on first use and attached to the list at that moment; its callback reloads through
     * updateBlockedNumbers.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BlockedNumbersAdapter(this, binding.manageBlockedNumbersList) { updateBlockedNumbers() }
            .also { binding.manageBlockedNumbersList.adapter = it }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires; a cancelled picker delivers null and nothing happens.
     */
    private val importer = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) importBlockedNumbers(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, NavigationIcon.Arrow)
        binding.toolbar.inflateMenu(MenuRes.menu_add_blocked_number)
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                ResourceIds.add_blocked_number -> AddBlockedNumberDialog(this, null) { updateBlockedNumbers() }
                // The picker offers only documents of text MIME types, such as text/plain.
                ResourceIds.import_blocked_numbers -> importer.launch(arrayOf("text/*"))
                // Starts in the last export folder, or in the app's external files folder when
                // none has been saved yet.
                ResourceIds.export_blocked_numbers -> ExportBlockedNumbersDialog(
                    this, config.lastBlockedNumbersExportPath.ifEmpty { getExternalFilesDir(null)!!.absolutePath }
                ) { file -> exportBlockedNumbersTo(file) }
                else -> return@setOnMenuItemClickListener false
            }
            // Reached only for the three handled ids; the else branch returns false from the
            // lambda first.
            true
        }
        // Both switches show the stored settings as of creation.
        binding.hiddenNumbersSwitch.isChecked = getBaseConfig().blockHiddenNumbers
        binding.unknownNumbersSwitch.isChecked = getBaseConfig().blockUnknownNumbers
        // BlockingToggleListener gets 0 for the hidden numbers row and 1 for the unknown numbers
        // row.
        binding.hiddenNumbersHolder.setOnClickListener(BlockingToggleListener(this, 0))
        binding.unknownNumbersHolder.setOnClickListener(BlockingToggleListener(this, 1))
        updateBlockedNumbers()
    }

    /** Asks for the call screening role, which lets the app screen the blocked senders. */
    fun setDefaultCallerIdApp() {
        askRole(1) {}
    }

    fun updateBlockedNumbers() {
        // The block list is read off the main thread; only the adapter and placeholder updates are
        // posted back.
        ensureBackgroundThread {
            val numbers = getBlockedNumbers()
            runOnUiThread {
                adapter.submitItems(numbers)
                // Uses the same snapshot that was submitted, so the placeholder and the list
                // agree.
                binding.manageBlockedNumbersPlaceholder.beVisibleIf(numbers.isEmpty())
            }
        }
    }

    private fun importBlockedNumbers(uri: Uri) {
        ensureBackgroundThread {
            // Any result other than IMPORT_OK shows importing_failed.
            val result = BlockedNumbersImporter(this).importBlockedNumbers(uri)
            toast(
                if (result == `BlockedNumbersImporter$ImportResult`.IMPORT_OK) R.string.blocked_numbers_imported
                else StringResources.importing_failed
            )
            // The list is reloaded whatever the import result.
            updateBlockedNumbers()
        }
    }

    /** Writes the blocked numbers to [file], one a line, as the importer reads them. */
    private fun exportBlockedNumbersTo(file: File) {
        ensureBackgroundThread {
            try {
                // Numbers are joined by newlines with none at the end, so three numbers give
                // "a\nb\nc"; writeText replaces any existing file and writes UTF-8.
                file.writeText(getBlockedNumbers().joinToString("\n") { it.number })
                toast(R.string.blocked_numbers_exported)
            } catch (e: Exception) {
                toast(R.string.unknown_error_occurred)
            }
        }
    }
}

/** Binding of activity_manage_blocked_numbers. */
class ActivityManageBlockedNumbersBinding(private val rootView: View) : ViewBinding {
    /**
     * The lookups run in the constructor, and each !! fails at once if the layout lacks that id.
     */
    val toolbar: Toolbar = rootView.findViewById<Toolbar>(R.id.block_numbers_toolbar)!!
    val hiddenNumbersHolder: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.block_hidden_numbers_holder)!!
    val hiddenNumbersSwitch: SwitchCompat = rootView.findViewById<SwitchCompat>(R.id.block_hidden_numbers)!!
    val unknownNumbersHolder: RelativeLayout = rootView.findViewById<RelativeLayout>(R.id.block_unknown_numbers_holder)!!
    val unknownNumbersSwitch: SwitchCompat = rootView.findViewById<SwitchCompat>(R.id.block_unknown_numbers)!!
    val manageBlockedNumbersList: MyRecyclerView = rootView.findViewById<MyRecyclerView>(ResourceIds.manage_blocked_numbers_list)!!
    val manageBlockedNumbersPlaceholder: TextView = rootView.findViewById<TextView>(ResourceIds.manage_blocked_numbers_placeholder_2)!!

    override fun getRoot(): View = rootView
}
