/*
 * Shows every sticker in a grid, reading data from a StickerViewModel shared with the host
 * activity. The view model's online flag switches between the list and an offline panel whose
 * retry button opens Wi-Fi settings. Each emitted sticker list is submitted to an
 * AllStickerAdapter. A tapped sticker opens its detail either through the host ThreadActivity,
 * inside a showInter(false) callback, or by navigating with the sticker in a bundle.
 */
package com.android.messenger.color.features.sticker.all_sticker

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.core.database.messages.entities.StickerDetail
import com.android.messenger.color.core.utility.extensions.beGone
import com.android.messenger.color.core.utility.extensions.beVisible
import com.android.messenger.color.features.sticker.StickerViewModel
import com.android.messenger.color.features.thread.ThreadActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAllStickerBinding
import resources.R

@AndroidEntryPoint
class AllStickerFragment : Hilt_AllStickerFragment<FragmentAllStickerBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance and its flows.
     */
    private val viewModel: StickerViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override val showInterConfigKey = "inter_select_sticker_item"

    override val screen: String = "sticker_all_screen"

    override fun getLayoutRes(): Int = R.layout.fragment_all_sticker

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAllStickerBinding =
        FragmentAllStickerBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list and the offline panel are never visible together; each emission shows exactly
        // one of them.
        viewModel.isOnline.collectWhenActive(viewLifecycleOwner) {
            if (it) {
                binding.network.root.beGone()
                binding.rvSticker.beVisible()
            } else {
                binding.network.root.beVisible()
                binding.rvSticker.beGone()
            }
        }

        val adapter = AllStickerAdapter(
            clickListener = { stickerDetail: StickerDetail ->
                val bundle = Bundle()
                bundle.putParcelable("sticker_item", stickerDetail)
                if (activity is ThreadActivity) {
                    // In a ThreadActivity the bundle is not used; the detail opens through
                    // openDetail with the sticker object itself.
                    showInter(false) {
                        (requireActivity() as ThreadActivity).openDetail(stickerDetail)
                    }
                } else {
                    // Outside ThreadActivity the sticker travels to the detail screen as the
                    // sticker_item parcelable.
                    findNavController().safeNavigateIdWithAds(
                        R.id.action_stickerFragment_to_stickerDetailFragment,
                        bundle
                    )
                }
            },
        )
        // With no attached context the layout manager is not set here, and only the adapter is
        // assigned.
        context?.let {
            // Tablets show three columns, phones two
            val spanCount = if (it.resources.getBoolean(R.bool.is_tablet)) {
                3
            } else {
                2
            }
            binding.rvSticker.layoutManager = GridLayoutManager(it, spanCount)
        }
        binding.rvSticker.adapter = adapter
        viewModel.stickerDetails.collectWhenActive(viewLifecycleOwner) {
            // data is null until the first list is loaded; the element type is not checked by
            // this cast.
            val dataWithUrl = (it.data as List<StickerDetail>?)
            adapter.submitList(dataWithUrl)
        }
        binding.network.btnRetry.setOnClickListener {
            // Retry reloads nothing itself; the view switches back only when isOnline emits true
            // again.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }
}
