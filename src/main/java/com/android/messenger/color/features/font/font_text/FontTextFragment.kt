/*
 * Hosts the font-choice list by inflating a RecyclerView, attaching a FontTextAdapter and filling
 * it from fontUiState on a ChooseFontViewModel shared with the activity. Selecting a row calls
 * selectFont. A download tap also calls selectFont unless a download is already LOADING, and the
 * first such tap per view starts a collector that resets mutableDownloadState to DEFAULT when
 * downloadUiState reports failure or success. After setup, the current font id from fontAppModel
 * is passed to the adapter so that the first bind can find the selected row.
 */
package com.android.messenger.color.features.font.font_text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRecyclerListBinding
import com.android.messenger.color.core.common.State
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.FontEntity
import com.android.messenger.color.core.utility.extensions.showToast
import com.android.messenger.color.features.font.ChooseFontViewModel
import com.android.messenger.color.features.theme.preview_download.DownloadState
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.res4.StringResources

@AndroidEntryPoint
class FontTextFragment : Hilt_FontTextFragment<ConstraintRecyclerListBinding>() {
    override fun getLayoutRes(): Int = LayoutRes.fragment_font_size

    override val screen: String
        get() = "font_text_screen"

    private lateinit var adapter: FontTextAdapter
    /**
     * This flag is set once the first non-null list has been handled, so that later list updates
     * do not jump the scroll position.
     */
    private var scrolledToSelected = false
    /**
     * This flag makes sure only one download collector is added per view, and it is cleared in
     * onViewCreated so that each new view lifecycle gets its own collector.
     */
    private var downloadCollectorStarted = false

    /**
     * The view model is scoped to the activity, so the selection and the download state are shared
     * with any other fragment that uses the same owner.
     */
    private val viewModel by viewModels<ChooseFontViewModel>({ requireActivity() })

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintRecyclerListBinding {
        val rootView = inflater.inflate(LayoutRes.fragment_font_text, container, false)
        // When rv_font is absent, the exception message includes that view's resource name.
        val recyclerView = ViewBindings.findChildViewById(rootView, ResourceIds.rv_font) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ResourceIds.rv_font)}")
        return ConstraintRecyclerListBinding(rootView as ConstraintLayout, recyclerView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        downloadCollectorStarted = false
        adapter = FontTextAdapter(
            onSelect = { font ->
                viewModel.selectFont(font)
            },
            onDownload = { font, position ->
                pushActionEvent("click", "btn_download_font_${font.fontId}")
                if (viewModel.downloadUiState.value.state == State.LOADING) {
                    // While a download is LOADING, further download taps only show a toast and do
                    // not change the selection.
                    showToast(StringResources.downloading_font)
                } else {
                    viewModel.selectFont(font)
                    if (!downloadCollectorStarted) {
                        downloadCollectorStarted = true
                        viewModel.downloadUiState.collectWhenActive(
                            viewLifecycleOwner,
                            collector = { response ->
                                when (response.state) {
                                    State.LOAD_FAILED -> {
                                        // Failure and success both return the download state to
                                        // DEFAULT, and every other state is ignored.
                                        viewModel.mutableDownloadState.value = DownloadState.DEFAULT
                                    }

                                    State.LOAD_SUCCESS -> {
                                        viewModel.mutableDownloadState.value = DownloadState.DEFAULT
                                    }

                                    else -> {
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
        binding.recyclerView.adapter = adapter
        viewModel.fontUiState.collectWhenActive(viewLifecycleOwner, collector = { state ->
            adapter.submitList(state.data)
            val data = state.data
            // Scroll to the selected font only once, on the first loaded list
            if (data != null && !scrolledToSelected) {
                // The row index comes from selectedPosition; the bounds check stops a scroll past the
                // end of a shorter list.
                val position = viewModel.selectedPosition
                if (position < data.size) {
                    binding.recyclerView.scrollToPosition(position)
                }
                // The flag is set even when the position is out of range, so later lists never
                // retry the scroll.
                scrolledToSelected = true
            }
        })
        // When no font state is available, the id falls back to 0.
        adapter.selectedFontId =
            (fontAppModel?.fontState?.value?.data as FontEntity?)?.fontId ?: 0
        // Every row is rebound so that isSelected is recomputed against the new selectedFontId.
        adapter.notifyDataSetChanged()
    }
}
