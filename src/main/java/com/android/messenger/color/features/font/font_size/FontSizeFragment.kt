/*
 * Screen where the user picks a text size. It shares ChooseFontViewModel with the hosting
 * activity. When the view is created, it seeds the view model's font size from the stored config.
 * It then lists five sizes valued 0 to 4 and pre-checks the row whose position equals the stored
 * size. Each tap writes the chosen item's value into the view model.
 */
package com.android.messenger.color.features.font.font_size

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.android.messenger.color.core.base_simple.extensions.getConfig
import com.android.messenger.color.core.models.FontSizeItem
import com.android.messenger.color.core.ui.R
import com.android.messenger.color.databinding.FragmentFontSizeBinding
import com.android.messenger.color.features.font.ChooseFontViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FontSizeFragment :
    Hilt_FontSizeFragment<FragmentFontSizeBinding>() {

    /**
     * Scoping to the activity means other fragments of that activity get the same instance and see
     * the same mutableFontSize.
     */
    private val viewModel: ChooseFontViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun getLayoutRes() = com.android.messenger.color.R.layout.fragment_font_size

    override val screen: String
        get() = "font_size_screen"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFontSizeBinding {
       return FragmentFontSizeBinding.inflate(
            inflater,
           container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding first means the view model holds the saved setting even if the user never taps a
        // row.
        viewModel.mutableFontSize.value = requireContext().getConfig().fontSize
        val adapter: FontSizeAdapter = FontSizeAdapter { value ->
            viewModel.mutableFontSize.value = value.value
        }
        binding.rvSticker.adapter = adapter

        // Each value equals its list position, so a stored font size works directly as a row
        // index. For example, a stored 2 checks "large" at position 2.
        val sizes = arrayOf(
            FontSizeItem(0, getString(R.string.small)),
            FontSizeItem(1, getString(R.string.medium)),
            FontSizeItem(2, getString(R.string.large)),
            FontSizeItem(3, getString(R.string.larger)),
            FontSizeItem(4, getString(R.string.extra_large))
        )
        adapter.submitList(sizes.toList())
        // The selection is set after the list is submitted, and that row is rebound so its
        // checkbox shows as checked.
        context?.let {
            adapter.selectedPosition = it.getConfig().fontSize
            adapter.notifyItemChanged(adapter.selectedPosition)
        }
    }
}
