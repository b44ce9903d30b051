/*
 * Shows a single theme preview image, which Glide loads into a zoomable PhotoView from the
 * url_preview argument. onCreate reads the URL once, and createBinding inflates the layout and
 * requires the PhotoView. onViewCreated then starts the load, with a placeholder drawable shown
 * until the image arrives.
 */
package com.android.messenger.color.features.custom_theme.preview_theme

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PhotoViewBinding
import app.res4.DrawableIds
import app.res4.LayoutRes
import app.res4.ResourceIds

@AndroidEntryPoint
class PreviewThemeFragment : Hilt_PreviewThemeFragment<PhotoViewBinding>() {
    override fun getLayoutRes(): Int {
        return LayoutRes.fragment_preview_theme_layout
    }

    override val screen: String
        get() = "theme_preview_screen"

    /**
     * Set once in onCreate. When it is null, onViewCreated skips loading and the PhotoView stays
     * empty.
     */
    private var previewUrl: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): PhotoViewBinding {
        val view = inflater
            .inflate(LayoutRes.fragment_preview_theme_layout, container, false)
        val photoView = view.findViewById<PhotoView>(ResourceIds.photo_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(ResourceIds.photo_view)
            )
        // The binding is stored here as well as returned, so it is already set before the base
        // class receives it.
        binding = PhotoViewBinding(
            view as ConstraintLayout,
            photoView,
        )
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getString("url_preview", "")
        } else {
            arguments?.getString("url_preview")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // DiskCacheStrategy.RESOURCE writes the decoded image to disk rather than the original
        // download, so reopening the same preview can reuse it.
        previewUrl?.let { path ->
            Glide.with(binding.photo.context)
                .load(path)
                .placeholder(DrawableIds.placeholder_theme)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(
                    binding.photo,
                )
        }
    }
}
