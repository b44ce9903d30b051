/*
 * Lists the user's downloaded stickers through MyStickerAdapter and sends the add and remove
 * buttons to a StickerViewModel shared with the hosting activity. Each click first records an
 * action event tagged with the sticker ID, then calls the view model. Two flows drive the list:
 * downloadedStickers replaces the adapter's contents, and loadingState switches the adapter's edit
 * mode and rebinds every row. An ItemTouchHelper with StickerTouchCallback is attached to the same
 * RecyclerView.
 */
package com.android.messenger.color.features.sticker.my_sticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.messenger.color.core.common.collectWhenActive
import com.android.messenger.color.features.sticker.StickerViewModel
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import app.res4.LayoutRes
import app.res4.ResourceIds
import app.binding.NavConstraintBinding
import app.sticker.StickerTouchCallback

@AndroidEntryPoint
class MyStickerFragment : Hilt_MyStickerFragment<NavConstraintBinding>() {

    override fun getLayoutRes(): Int = LayoutRes.fragment_my_sticker
    override val screen: String
        get() = "sticker_my_screen"

    /**
     * Throws with the resource name when rv_sticker is absent from the inflated layout, rather
     * than building a binding around a null list.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NavConstraintBinding {
        val view = inflater.inflate(LayoutRes.fragment_my_sticker, parent, false)
        val layout = view as ConstraintLayout
        val rvSticker = ResourceIds.rv_sticker
        val recyclerView = ViewBindings.findChildViewById(view, rvSticker) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(rvSticker)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return NavConstraintBinding(layout, recyclerView)
    }

    lateinit var adapter: MyStickerAdapter
    /**
     * Scoped to the activity, so other fragments in that activity get the same instance and state.
     */
    val viewModel by viewModels<StickerViewModel>(ownerProducer = { requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MyStickerAdapter(
            onRemoveClick = {
                pushActionEvent("click", "btn_remove_${it.sticker.stickerId}")
                viewModel.removeItem(it)
            },
            onAddClick = {
                pushActionEvent("click", "btn_add_${it.sticker.stickerId}")
                viewModel.addItem(it)
            }
        )
        binding.recyclerView.adapter = adapter

        viewModel.downloadedStickers.collectWhenActive(viewLifecycleOwner) {
            // Each emission replaces the whole list with its data field.
            adapter.submitList(it.data)
        }

        val itemTouchCallback = StickerTouchCallback(this)
        ItemTouchHelper(itemTouchCallback).attachToRecyclerView(binding.recyclerView)
        viewModel.loadingState.collectWhenActive(viewLifecycleOwner) {
            // Edit mode follows loadingState. notifyDataSetChanged is needed because isEditMode is
            // a plain field the adapter does not observe, so row visibility only changes when rows
            // are rebound.
            adapter.isEditMode = it
            adapter.notifyDataSetChanged()
        }
    }
}
