/*
 * Shows one saved theme and lets the user apply it again or edit it. uiState drives show, which
 * tints the apply button and paints the wallpaper and the two sample bubbles; buttonStateFlow sets
 * the button's text. Applying needs the default SMS role. With it, the active theme is updated and
 * navigation moves on to the applied screen, carrying the detail. Without it, the role dialog
 * appears. A theme saved in the editor comes back as a fragment result and is written into the
 * view model's themeDetailFlow.
 */
package com.android.messenger.color.features.custom_theme.edit_preview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.theme.ActionEditPreviewToEditThemeFragment
import androidx.viewbinding.ViewBinding
import app.binding.FragmentEditPreviewThemeBinding
import app.conversation.listeners.ClickHandler
import app.res4.ColorResources
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources
import com.android.messenger.color.core.base_simple.dialogs.DialogRequestSMSDefault
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.ThemeDetail
import com.android.messenger.color.core.database.messages.entities.displayToImage
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.ui.extensions.goBack
import com.android.messenger.color.core.ui.extensions.safeNavigate
import com.android.messenger.color.core.ui.extensions.safeNavigateId
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.utility.extensions.isDefaultSMSApp
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.core.utility.extensions.toColor
import com.android.messenger.color.features.theme.preview_download.ButtonState

/**
 * A theme of My themes (MyThemeToEditPreviewAction, argument "themeDetail"): shows its colour, bubbles and
 * wallpaper and applies it again. Applying asks for the default-SMS role first, as the theme preview does.
 * Once applied, the theme-applied screen (ApplySuccessFragment) opens with it. Edit opens it in the theme editor
 * (ActionEditPreviewToEditThemeFragment); a theme saved there comes back under "request_key_custom_preview" and
 * is shown here.
 */
class EditPreviewThemeFragment : Hilt_EditPreviewThemeFragment<FragmentEditPreviewThemeBinding>() {
    override fun getLayoutRes(): Int = LayoutRes.fragment_edit_preview_theme

    override val screen: String get() = "edit_preview_theme_screen"

    val viewModel by viewModels<EditPreviewThemeViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // _binding must be set before binding is read and returned.
        _binding = FragmentEditPreviewThemeBinding.inflate(inflater, container)
        return binding
    }

    override fun onBack(): Boolean {
        goBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationBackClick(ClickHandler(this, 9))
        // Collected with the view's lifecycle, so collection stops with the view. A state without
        // data leaves the last shown theme in place.
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            uiState.data?.let { show(it) }
        }
        viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) {
            binding.btnApply.setText(if (it == ButtonState.ADDED) StringResources.applied else StringResources.apply)
        }
        binding.btnEdit.setDebouncedClickListener {
            // Edit does nothing until a theme has loaded.
            viewModel.uiState.value.data?.let { findNavController().safeNavigate(ActionEditPreviewToEditThemeFragment(it)) }
        }
        // Results under this key arrive in onFragmentResultReceived.
        listenFragmentResult("request_key_custom_preview")
        binding.btnApply.setDebouncedClickListener {
            // A tap before the theme has loaded is ignored.
            val detail = viewModel.uiState.value.data ?: return@setDebouncedClickListener
            if (activity.isDefaultSMSApp()) {
                // Missing wallpaper, bubble or background parts are passed as id 0L.
                viewModel.updateActiveTheme(
                    detail.theme.themeId,
                    detail.wallpaper?.wallpaperId ?: 0L,
                    detail.bubble?.bubbleId ?: 0L,
                    detail.background?.wallpaperId ?: 0L
                )
                // The first commit's action from this screen to the theme-applied screen (ApplySuccessFragmentArgs).
                findNavController().safeNavigateId(
                    ResourceIds.action_editPreviewThemeFragment_to_applySuccessTheme,
                    Bundle().apply { putParcelable("themeDetail", detail) }
                )
            } else {
                DialogRequestSMSDefault().show(childFragmentManager, "PermissionBottomSheetFragment")
            }
        }
    }

    override fun onFragmentResultReceived(requestKey: String, result: Bundle) {
        // A result without a ThemeDetail under "bundle_key_theme" is ignored.
        BundleCompat.getParcelable(result, "bundle_key_theme", ThemeDetail::class.java)?.let { viewModel.themeDetailFlow.value = it }
    }

    private fun show(detail: ThemeDetail) {
        val context = requireContext()
        // The theme's own colour tints the button; without one, colorPrimary is used.
        binding.btnApply.background.applyColorFilter(
            detail.theme.color?.toColor() ?: resources.getColor(ColorResources.colorPrimary, null)
        )
        // A missing wallpaper or bubble leaves that view as it was.
        detail.wallpaper?.displayToImage(binding.wallpaper)
        detail.bubble?.getBubbleMeResource(context)?.let { binding.messageSend.background = it }
        detail.bubble?.getBubbleYouResource(context)?.let { binding.messageReceiver.background = it }
        // Both sample bubbles get the same text colour, white by default.
        val textColor = detail.theme.textContentColor?.toColor() ?: Color.WHITE
        binding.messageSend.setTextColor(textColor)
        binding.messageReceiver.setTextColor(textColor)
    }
}
