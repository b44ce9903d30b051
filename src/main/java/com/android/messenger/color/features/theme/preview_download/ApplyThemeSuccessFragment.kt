/*
 * Shows the screen that follows a successful theme apply. It clears the explore badge flag, marks
 * the shared theme model busy, and tints the done button with the current primary color. It also
 * fills a pager with the theme's thumbnails from the view model. The done button and the back
 * handler both log the same event and pop back to the home destination.
 */
package com.android.messenger.color.features.theme.preview_download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import appcontext.AppContextHolder
import app.binding.ApplySuccessBinding
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.common.configs.getSharedPrefs
import com.android.messenger.color.core.datastore.set
import com.android.messenger.color.core.ui.extensions.applyColorFilter
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.photo.args.ThemePagerAdapter
import res.R
import settings.LanguageSettings

@AndroidEntryPoint
class ApplyThemeSuccessFragment :
    Hilt_ApplyThemeSuccessFragment<ApplySuccessBinding>() {
    override fun getLayoutRes(): Int
        = R.layout.fragment_apply_theme_success

    override val screen: String
        get() = "theme_apply_success_screen"

    private val viewModel: ThemePreviewViewModel by viewModels()

    lateinit var adapter: ThemePagerAdapter
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The binding is kept in the field as well as returned, because onViewCreated later reads
        // btnDone and viewPager from it.
        binding = ApplySuccessBinding.inflate(inflater, container)
        return binding
    }

    /**
     * Returning true reports the back press as handled, and passing false to popBackStack keeps
     * homeFragment itself on the stack.
     */
    override fun onBack(): Boolean {
        pushActionEvent("click", "btn_done")
        findNavController().popBackStack(R.id.homeFragment, false)
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppContextHolder.getContext().getSharedPrefs().set("key.badge.explore", false)
        // This is skipped when themeAppModel or isBusy is null.
        themeAppModel?.isBusy?.tryEmit(true)
        binding.btnDone.setDebouncedClickListener {
            pushActionEvent("click", "btn_done")
            findNavController().popBackStack(R.id.homeFragment, false)
        }
        // A null color falls back to the LanguageSettings default, and a null themeAppModel or
        // primaryColor leaves the button untinted.
        themeAppModel?.primaryColor?.let { colorState ->
            colorState.collectWhenActive(viewLifecycleOwner) { color ->
                binding.btnDone.background.applyColorFilter(
                    color ?: LanguageSettings.getDefaultColor(resources)
                )
            }
        }
        adapter = ThemePagerAdapter(childFragmentManager, lifecycle, 0)
        binding.viewPager.adapter = adapter
        viewModel.themeDetailUiState.collectWhenActive(viewLifecycleOwner) { uiState ->
            uiState.data?.let { themeDetail ->
                themeDetail.theme?.imageThumb?.let { pathList ->
                    // Show every thumbnail except the first one
                    val thumbs = pathList.drop(1)
                    // The pages are replaced as a whole and every page is refreshed; for example,
                    // thumbs [a, b, c] give pages b and c, and a one-entry list leaves the pager
                    // empty.
                    adapter.items.clear()
                    adapter.items.addAll(thumbs)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
