/*
 * Shows the explore themes in a six-span grid and opens a theme preview when an item is tapped. On
 * view creation it builds the adapter and grid, then collects the view model's uiState for the
 * view's lifecycle. The adapter must be assigned before collection starts, because the collector
 * writes into it.
 */
package com.android.messenger.color.features.theme

import sticker.StickerDetailAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.ui.extensions.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ListConstraintBinding
import app.theme2.PreviewThemeDownloadDirections
import app.ui.lists.SpanSizeProvider
import app.theme2.ThemeDetailItem
import com.android.messenger.color.R
import com.android.messenger.color.core.data.models.ThemeDetailModel
import com.android.messenger.color.core.database.messages.entities.ThemeDetail

@AndroidEntryPoint
class ThemeExploreListFragment : Hilt_ThemeExploreListFragment<ListConstraintBinding>() {
    override fun getLayoutRes(): Int
        = R.layout.fragment_theme_explore_list

    override val screen: String
        get() = "explore_list_screen"

    private val viewModel: ThemeExploreListViewModel by viewModels()

    lateinit var adapter: StickerDetailAdapter

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ListConstraintBinding {
        // Inflated without attaching to container, since the view is handed back to the caller.
        _binding = ListConstraintBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click callback casts its argument to ThemeDetail and navigates through safeNavigate
        // to the download preview for that theme.
        adapter = StickerDetailAdapter(
            requireActivity(),
            this.toString(),
            onClickItem = {
                findNavController().safeNavigate(PreviewThemeDownloadDirections(it as ThemeDetail))
            }
        )

        context?.let {
            // The grid has 6 spans; SpanSizeProvider receives this fragment and 2 to decide how
            // many spans each item takes.
            val layoutManager = GridLayoutManager(it, 6)
            binding.recyclerView.layoutManager = layoutManager
            layoutManager.spanSizeLookup = SpanSizeProvider(this, 2)
            binding.recyclerView.adapter = adapter
        }

        viewModel.uiState.collectWhenActive(viewLifecycleOwner) { res ->
            res.data?.let {
                // Only MyThemeDetailModel entries are kept and rewrapped as ThemeDetailItem; a
                // result whose data is null leaves the adapter unchanged.
                adapter.submitListModel(it.filterIsInstance<ThemeDetailModel.MyThemeDetailModel>().map { model -> ThemeDetailItem(model.themeDetail) })
            }
        }
    }
}
