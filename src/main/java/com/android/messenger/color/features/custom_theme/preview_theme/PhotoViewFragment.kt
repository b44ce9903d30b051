/*
 * Shows a full-screen pager of theme images passed in through navigation arguments, opening on the
 * chosen one. createBinding inflates the layout and checks that both the pager and the close icon
 * exist. onViewCreated fills a ThemePagerAdapter with the image list, attaches it, and jumps to
 * the selected image. Tapping the close icon returns to the previous screen.
 */
package com.android.messenger.color.features.custom_theme.preview_theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.android.messenger.color.core.ui.extensions.goBack
import dagger.hilt.android.AndroidEntryPoint
import databinding.ImagePreviewBinding
import app.photo.args.PhotoViewFragmentArgs
import app.photo.args.ThemePagerAdapter
import app.res4.LayoutRes
import app.res4.ResourceIds

@AndroidEntryPoint
class PhotoViewFragment : Hilt_PhotoViewFragment<ImagePreviewBinding>() {

    private val navArgs: PhotoViewFragmentArgs by navArgs()

    override fun getLayoutRes(): Int {
        return LayoutRes.fragment_photo_view
    }

    override val screen: String
        get() = "photo_view_screen"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ImagePreviewBinding {
        val view = inflater.inflate(LayoutRes.fragment_photo_view, container, false)
        val imagePreviewPager = view.findViewById<ViewPager2>(ResourceIds.image_preview_pager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.image_preview_pager)
            )
        val closeIcon = view.findViewById<ImageView>(ResourceIds.iv_close)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.iv_close)
            )
        return ImagePreviewBinding(view as ConstraintLayout, imagePreviewPager, closeIcon)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ThemePagerAdapter(childFragmentManager, lifecycle, 0)
        val images = navArgs.images.toList()
        // Clearing before addAll keeps the adapter's list equal to the navigation images, even if
        // the adapter starts with items.
        adapter.items.clear()
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()

        binding.pager.adapter = adapter

        // For images [a, b, c] with image b, index is 1. indexOf returns -1 when image is not in
        // the list.
        val index = navArgs.images.indexOf(navArgs.image)
        // The false argument jumps straight to the page, with no scroll animation.
        binding.pager.setCurrentItem(index, false)

        binding.close.setOnClickListener {
            goBack()
        }
    }
}
