/*
 * Shows the success screen after a theme is applied. The layout is inflated into an
 * ApplySuccessBinding, and the done button is tinted from the theme model's primary colour. The
 * theme detail passed in the navigation arguments fills a preview list, and tapping done navigates
 * to the theme list destination without arguments.
 */
package com.android.messenger.color.features.custom_theme.edit_preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ApplySuccessBinding
import app.res4.LayoutRes
import app.res4.ResourceIds
import settings.LanguageSettings
import app.theme.ApplySuccessFragmentArgs
import app.theme.ThemePreviewAdapter
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener

/**
 * Screen shown after a theme has been applied. It previews the applied theme and leads to the
 * user's theme list when done.
 */
class ApplySuccessFragment : Hilt_ApplySuccessFragment<ApplySuccessBinding>() {

    override fun getLayoutRes(): Int
        = LayoutRes.fragment_apply_theme_success

    private val navArgs: ApplySuccessFragmentArgs by navArgs()

    override val screen: String
        get() = "theme_apply_success_screen"

    /**
     * The inflated binding is stored in the inherited field before it is returned, so
     * onViewCreated reads this same instance.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        binding = ApplySuccessBinding.inflate(inflater, container)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection follows the view lifecycle. A null colour falls back to LanguageSettings, and
        // if themeAppModel is null the button stays untinted.
        themeAppModel?.primaryColor?.collectWhenActive(viewLifecycleOwner) { primaryColor ->
            binding.btnDone.background.applyColorFilter(
                primaryColor
                    ?: LanguageSettings.colorFor(resources),
            )
        }

        val adapter = ThemePreviewAdapter()

        binding.recyclerView.adapter = adapter
        // The same theme detail is listed twice, so the preview shows two items for the one
        // applied theme.
        adapter.submitList(
            arrayOf(navArgs.themeDetail, navArgs.themeDetail).toList(),
        )
        // The debounced listener ignores rapid repeat taps.
        binding.btnDone.setDebouncedClickListener {
            findNavController().safeNavigate(
                androidx.navigation.ActionOnlyNavDirections(ResourceIds.action_applySuccessFragment_to_myThemeFragment),
            )
        }
    }
}
