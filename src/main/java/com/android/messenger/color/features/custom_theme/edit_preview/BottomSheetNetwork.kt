/*
 * Presents a bottom sheet with a button that asks the parent fragment to open network settings and
 * then closes itself. A theme colour is resolved in onCreate from saved state, then arguments,
 * then LanguageSettings, and it is kept across recreation through onSaveInstanceState.
 * onViewCreated uses that colour to tint the button and the divider line, which relies on
 * onCreateView having set the lateinit binding first.
 */
package com.android.messenger.color.features.custom_theme.edit_preview

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.RadioGroupDialogBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import settings.LanguageSettings
import app.theme.ParentCallback
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.views.custom.MyButton
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A fragment for displaying a bottom sheet network dialog.
 */
class BottomSheetNetwork : BottomSheetDialogFragment() {
    /**
     * This value is only a placeholder, because onCreate always overwrites it.
     */
    private var colorTheme: Int = Color.parseColor("#4C67F6")

    // View binding for the fragment's layout.
    private lateinit var binding: RadioGroupDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, so the LanguageSettings fallback is reached
        // only when arguments is null.
        colorTheme =
            savedInstanceState?.getInt(
                STATE_COLOR_THEME,
            ) ?: arguments?.getInt(STATE_COLOR_THEME) ?: LanguageSettings.colorFor(resources)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = LayoutInflater.from(context).inflate(LayoutRes.bottom_sheet_network, container, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = ResourceIds.btn_go_to_setting
        val btnGoToSetting = ViewBindings.findChildViewById(view, id) as MyButton?
        if (btnGoToSetting != null) {
            id = ResourceIds.line
            val line = ViewBindings.findChildViewById<View>(view, id)
            if (line != null) {
                val root = view as LinearLayout
                binding = RadioGroupDialogBinding(root, btnGoToSetting, line, 0)
                return root
            }
        }
        // id still holds the first lookup that failed, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume and clears the window background, so only the sheet's own
        // layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_COLOR_THEME, colorTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.firstView as MyButton).setDebouncedClickListener {
            (parentFragment as? ParentCallback)?.openNetworkSettings()
            // The sheet is dismissed even when the parent does not implement ParentCallback, in
            // which case the tap only closes it.
            dismiss()
        }

        // secondView is the line found in onCreateView, and firstView is the settings button.
        binding.secondView.setBackgroundColor(colorTheme)

        (binding.firstView as MyButton).background.applyColorFilter(colorTheme)
    }

    companion object {
        private const val STATE_COLOR_THEME = "color_theme"
    }
}
