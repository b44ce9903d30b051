/*
 * Shows a bottom sheet after a custom theme is edited, offering three choices: save as a new
 * theme, save over the current one, or discard the draft. The theme color, and whether the
 * save-current choice appears, come from the arguments on first creation and from the saved state
 * after recreation. Both values are written back in onSaveInstanceState. onCreateView binds the
 * three buttons, and onViewCreated then wires each one to the parent EditThemeFragment's viewModel
 * and tints them with the theme color.
 */
package com.android.messenger.color.features.custom_theme.edit_theme

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.android.messenger.color.core.analytics.trackClickAction
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.ui.views.custom.MyTextView
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toAlpha
import com.android.messenger.color.features.theme.preview_download.SaveDataState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StyleRes
import settings.LanguageSettings
import app.conversation.binding.ExploreGroupBinding

class SaveBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: ExploreGroupBinding
    /**
     * onCreate assigns this in both of its branches, so this initial value only applies before
     * onCreate runs.
     */
    private var colorTheme = Color.parseColor("#4C67F6")
    /**
     * Decides whether the button that logs btn_save is shown. When false, that button is hidden
     * with beGone.
     */
    private var showUpdateCurrent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments, so the values written in onSaveInstanceState
        // survive recreation.
        if (savedInstanceState != null) {
            colorTheme = savedInstanceState.getInt("color_theme")
            showUpdateCurrent = savedInstanceState.getBoolean("is_show_update_current")
        } else {
            // The default theme color applies only when arguments is null. If arguments exists but
            // lacks the key, Bundle.getInt returns 0, so colorTheme becomes 0 rather than the
            // default.
            colorTheme = arguments?.getInt("color_theme") ?: LanguageSettings.defaultThemeColor(resources)
            showUpdateCurrent = arguments?.getBoolean("is_show_update_current") ?: false
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because that call builds the dialog
        // with the style and theme set here.
        setStyle(STYLE_NO_FRAME, StyleRes.AppBottomSheetDialogTheme)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.fragment_save_bottom_sheet, container, false)
        // If the layout lacks a button, each lookup fails at once with the resource name, instead
        // of failing later on a null view.
        val btnDiscard = view.findViewById<MyTextView>(ResourceIds.btn_discard)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.btn_discard)
            )
        val btnSaveAs = view.findViewById<MyTextView>(ResourceIds.btn_save_as)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.btn_save_as)
            )
        val btnSaveCurrent = view.findViewById<MyTextView>(ResourceIds.btn_save_current)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.btn_save_current)
            )
        binding = ExploreGroupBinding(
            view as LinearLayout,
            btnDiscard,
            btnSaveAs,
            btnSaveCurrent,
            2
        )
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and clears the window background, so only the inflated layout's own
        // background is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("color_theme", colorTheme)
        outState.putBoolean("is_show_update_current", showUpdateCurrent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.secondaryView as MyTextView).setDebouncedClickListener {
            trackClickAction(
                keyContext = (binding.root as LinearLayout).context,
                keyScreen = "theme_edit_screen",
                keyEvent = "btn_save_as"
            )
            (parentFragment as EditThemeFragment?)?.viewModel?.saveThemeCustom(SaveDataState.SAVE_AS)
            // dismiss commits a fragment transaction, which throws IllegalStateException once
            // state is saved. So it is skipped when the fragment is detached or its state is
            // already saved.
            if (isAdded && !isStateSaved) {
                dismiss()
            }
        }

        (binding.tertiaryView as MyTextView).setDebouncedClickListener {
            trackClickAction(
                keyContext = (binding.root as LinearLayout).context,
                keyScreen = "theme_edit_screen",
                keyEvent = "btn_save"
            )
            (parentFragment as EditThemeFragment?)?.viewModel?.saveThemeCustom(SaveDataState.SAVE)
            if (isAdded && !isStateSaved) {
                dismiss()
            }
        }
        (binding.primaryView as MyTextView).setDebouncedClickListener {
            trackClickAction(
                keyContext = (binding.root as LinearLayout).context,
                keyScreen = "theme_edit_screen",
                keyEvent = "btn_discard"
            )
            (parentFragment as EditThemeFragment?)?.run {
                // Discard resets the draft, clears firstLoad and leaves the edit screen through
                // goBack, called on the parent. Only after that does this sheet dismiss itself.
                viewModel.resetDraftTheme()
                viewModel.firstLoad = false
                goBack()
            }
            if (isAdded && !isStateSaved) {
                dismiss()
            }
        }

        // Only the button that logs btn_save depends on showUpdateCurrent. The save-as and discard
        // buttons are not toggled here.
        if (showUpdateCurrent) {
            (binding.tertiaryView as MyTextView).beVisible()
        } else {
            (binding.tertiaryView as MyTextView).beGone()
        }

        (binding.secondaryView as MyTextView).background.applyColorFilter(colorTheme)

        (binding.tertiaryView as MyTextView).background.applyColorFilter(colorTheme.toAlpha(0.5f))
    }
}
