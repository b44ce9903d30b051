/*
 * Shows a sticker pack's detail screen: a thumbnail header, a grid of its stickers, and a download
 * button whose look follows state held in StickerDetailViewModel. onViewCreated reads the
 * StickerDetail argument, saves it into the view model's savedStateHandle, fills the toolbar and
 * list, then starts collectors. The uiState collector sets buttonState from the downloaded flag,
 * combinedState maps download progress into buttonState, and buttonStateFlow redraws the button. A
 * click in any state but DOWNLOADED sets downloadState to DOWNLOAD. onResume either draws the
 * downloaded look or, once per view lifecycle owner, watches isOnline to disable the button while
 * offline.
 */
package com.android.messenger.color.features.sticker_detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.ui.extensions.setNavigationBackClick
import com.android.messenger.color.core.ui.views.custom.MyToolbar
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.core.utility.extensions.setDebouncedClickListener
import com.android.messenger.color.features.theme.preview_download.ButtonState
import com.android.messenger.color.features.theme.preview_download.DownloadState
import com.android.messenger.color.features.thread.ThreadActivity
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DownloadProgressBinding
import binding.StickerDetailBinding
import settings.LanguageSettings
import app.ui.lists.SpanSizeProvider
import res.R
import sticker.StickerDetailAdapter
import sticker.StickerItem
import sticker.ThumbItem
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StickerDetailFragment : Hilt_StickerDetailFragment<StickerDetailBinding>() {
    private val viewModel by viewModels<StickerDetailViewModel>()

    /**
     * Holds the view lifecycle owner that already has the isOnline collector, so repeated onResume
     * calls on one view add no duplicate collectors; a recreated view has a new owner and gets its
     * own collector.
     */
    private var onlineCollectorOwner: LifecycleOwner? = null

    override fun getLayoutRes() = R.layout.fragment_sticker_detail

    override val screen: String get() = "sticker_detail_screen"

    /**
     * Inflates without attaching, then checks each required view in turn; `id` always holds the id
     * of the latest lookup, so a null result can be reported by that view's resource name.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StickerDetailBinding {
        val root = inflater.inflate(R.layout.fragment_sticker_detail, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_download
        val btnDownload = root.findViewById<View>(id)
        if (btnDownload != null) {
            val downloadBinding = DownloadProgressBinding.bind(btnDownload)
            id = R.id.im_preview
            // im_preview is only checked for presence and is not passed into the binding.
            if (root.findViewById<MaterialCardView>(id) != null) {
                id = R.id.im_thumb
                val imThumb = root.findViewById<ImageView>(id)
                if (imThumb != null) {
                    id = R.id.rv_sticker
                    val rvSticker = root.findViewById<RecyclerView>(id)
                    if (rvSticker != null) {
                        // The root is cast to ConstraintLayout and passed twice, as both the
                        // binding root and its container; a root of any other type throws
                        // ClassCastException.
                        val layout = root as ConstraintLayout
                        id = R.id.toolbar
                        val toolbar = root.findViewById<MyToolbar>(id)
                        if (toolbar != null) {
                            return StickerDetailBinding(
                                layout,
                                downloadBinding,
                                imThumb,
                                rvSticker,
                                layout,
                                toolbar
                            )
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; for example, if rv_sticker is absent, id is
        // still R.id.rv_sticker and its name goes into the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // When already downloaded, the button is drawn once and the connectivity collector is not
        // started.
        if (viewModel.buttonStateFlow.value == ButtonState.DOWNLOADED) {
            showDownloadedState()
        } else if (onlineCollectorOwner !== viewLifecycleOwner) {
            onlineCollectorOwner = viewLifecycleOwner
            viewModel.isOnline.collectWhenActive(viewLifecycleOwner) { isConnected ->
                if (viewModel.buttonStateFlow.value == ButtonState.DOWNLOADED) return@collectWhenActive
                if (!isConnected) {
                    // context is null once the fragment is detached, and then the button is left
                    // as it is.
                    context?.let { ctx ->
                        binding.downloadBinding.container.background =
                            ContextCompat.getDrawable(ctx, R.drawable.bg_button_downloading)
                        binding.downloadBinding.container.isEnabled = false
                    }
                } else {
                    context?.let { ctx ->
                        binding.downloadBinding.container.background =
                            ContextCompat.getDrawable(ctx, R.drawable.bg_button_download_default)
                        binding.downloadBinding.container.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and above use the typed getParcelable, older versions the generic form; with no
        // arguments or no "sticker_item" entry the result is null and the whole setup block below
        // is skipped, while the listeners after it are still attached.
        val sticker =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { 
                    it.getParcelable("sticker_item", StickerDetail::class.java)
                }
            } else {
                arguments?.getParcelable<StickerDetail>("sticker_item")
            }
            
        sticker?.let { stickerDetail ->
            viewModel.savedStateHandle["sticker_item"] = stickerDetail
            binding.apply {
                toolbar.title = stickerDetail.sticker.name
                toolbar.updateFontTitle()
                stickerDetail.sticker.run {
                    displayToImageThumb(imThumb)
                }

                val adapter = StickerDetailAdapter(requireActivity(), this@StickerDetailFragment, {
                })
                binding.rvSticker.adapter = adapter

                val layoutManager =
                    binding.rvSticker.layoutManager as? androidx.recyclerview.widget.GridLayoutManager
                layoutManager?.run {
                    // Applied only when the list already has a GridLayoutManager; any other layout
                    // manager keeps its default span sizes.
                    spanSizeLookup = SpanSizeProvider(adapter, 1)
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    // The thumbnail item always comes first, followed by one StickerItem per
                    // entry; null stickerItems leaves only the thumbnail. The two flags mark every
                    // fourth index: index 0 gives (true, false), 3 gives (false, true), 4 gives
                    // (true, false), 5 gives (false, false).
                    val models =
                        listOfNotNull(
                            ThumbItem(stickerDetail),
                            *(
                                stickerDetail.stickerItems
                                    ?.mapIndexed { index, stickerItemEntity ->
                                        StickerItem(
                                            item = stickerItemEntity,
                                            index % 4 == 0,
                                            index % 4 == 3,
                                        )
                                    }?.toTypedArray()
                                    ?: emptyArray()
                            ),
                        )
                    adapter.submitListModel(models)
                }
            }
        }

        binding.toolbar
            .setNavigationBackClick(
                {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
            )

        // The background colour is set only when the host is ThreadActivity; other hosts keep the
        // layout's own background.
        if (activity is ThreadActivity) {
            binding.container.setBackgroundColor(LanguageSettings.getBackgroundColor(resources))
        }

        // The emitted value is ignored and uiState.value is read instead. Nothing changes unless
        // downloadEnabled is true; then a null data or a sticker not downloaded gives DEFAULT.
        viewModel.uiState.collectWhenActive(viewLifecycleOwner) {
            val uiState = viewModel.uiState.value
            val data = uiState.data as? StickerDetail
            if (viewModel.downloadEnabled) {
                if (data?.sticker?.downloaded == true) {
                    viewModel.buttonState.value = ButtonState.DOWNLOADED
                } else {
                    viewModel.buttonState.value = ButtonState.DEFAULT
                }
            }
        }

        binding.downloadBinding.root.setDebouncedClickListener {
            // Clicks in DOWNLOADED do nothing; from DEFAULT or LOADING they request a download
            // through downloadState.
            when (viewModel.buttonStateFlow.value) {
                ButtonState.DOWNLOADED -> {
                }

                else -> {
                    viewModel.downloadState.value = DownloadState.DOWNLOAD
                }
            }
        }

        // Maps the download progress state (by ordinal) to the button state
        viewModel.combinedState.collectWhenActive(viewLifecycleOwner) {
            // Ordinal 3 resets the button to DEFAULT and records DOWNLOAD_FAIL, 1 gives LOADING, 2
            // gives DOWNLOADED; any other ordinal, such as 0, leaves the button state unchanged.
            when (it.state.ordinal) {
                3 -> {
                    viewModel.buttonState.value = ButtonState.DEFAULT
                    viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
                }

                1 -> {
                    viewModel.buttonState.value = ButtonState.LOADING
                }

                2 -> {
                    viewModel.buttonState.value = ButtonState.DOWNLOADED
                }

                else -> Unit
            }
        }

        // This collector is the one place that redraws the button for DEFAULT and LOADING; other
        // ButtonState values have no branch here and change nothing.
        viewModel.buttonStateFlow.collectWhenActive(viewLifecycleOwner) {
            when (it) {
                ButtonState.DOWNLOADED -> {
                    showDownloadedState()
                }

                // Resets to the ready look: white "download" text, icon and progress hidden,
                // default background, enabled.
                ButtonState.DEFAULT -> {
                    binding.downloadBinding.titleButton.text = getString(R.string.download)
                    binding.downloadBinding.titleButton.setTextColor(
                        resources.getColor(R.color.white, null)
                    )
                    binding.downloadBinding.icDownload.beGone()
                    binding.downloadBinding.downloadProgress.beGone()
                    context?.let { ctx ->
                        binding.downloadBinding.container.background =
                            ContextCompat.getDrawable(ctx, R.drawable.bg_button_download_default)
                        binding.downloadBinding.container.isEnabled = true
                    }
                }

                // While loading, the progress view is shown and the container is disabled with the
                // downloading background, the same look the offline branch in onResume uses.
                ButtonState.LOADING -> {
                    binding.downloadBinding.titleButton.text = getString(R.string.downloading)
                    binding.downloadBinding.titleButton.setTextColor(
                        resources.getColor(R.color.white, null)
                    )
                    binding.downloadBinding.icDownload.beGone()
                    binding.downloadBinding.downloadProgress.beVisible()
                    context?.let { ctx ->
                        binding.downloadBinding.container.background =
                            ContextCompat.getDrawable(ctx, R.drawable.bg_button_downloading)
                        binding.downloadBinding.container.isEnabled = false
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Shared by onResume and the DOWNLOADED branch: primary-colour text, icon and progress hidden,
     * and the container disabled with the downloaded background.
     */
    private fun showDownloadedState() {
        binding.downloadBinding.titleButton.text = getString(R.string.tab_downloaded)
        binding.downloadBinding.titleButton.setTextColor(
            resources.getColor(R.color.colorPrimary, null)
        )
        binding.downloadBinding.icDownload.beGone()
        binding.downloadBinding.downloadProgress.beGone()
        context?.let { ctx ->
            binding.downloadBinding.container.background =
                ContextCompat.getDrawable(ctx, R.drawable.bg_button_downloaded)
            binding.downloadBinding.container.isEnabled = false
        }
    }
}
