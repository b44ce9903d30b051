/*
 * Loads images into views through Glide, from string URLs or paths, files, in-memory drawables and
 * the app's assets folder, and in one case into a TextView background. Most loaders follow the
 * same steps: build a request with a placeholder, add a size override (400 px when fullSize is
 * true, the source's original size when false), a crop or fit choice and a disk cache strategy,
 * then call into. The blur loaders first ask getCurrentThemeMode for "dark" or "light" and put
 * that word into an ObjectKey signature, so each theme gets its own cache entry. The object holds
 * no state of its own.
 */
package com.android.messenger.color.core.utility.image

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import com.android.messenger.color.core.common.configs.getBaseConfig
import com.android.messenger.color.core.utility.R
import com.android.messenger.color.core.utility.image.transform.BlurTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File

object ImageUtil {
    // Resolves the theme option to "dark" or "light", following the system night mode when the app follows it.
    private fun getCurrentThemeMode(context: Context): String {
        // Only the exact strings "Dark" and "Light" pick a theme directly; any other value,
        // including other casing or null, falls through to the night-mode check.
        val isTheme = when (getBaseConfig(context).themeOption) {
            "Dark" -> {
                "dark"
            }

            "Light" -> {
                "light"
            }

            else -> {
                // The app-wide default night mode is read first; only MODE_NIGHT_FOLLOW_SYSTEM is
                // replaced below by what the current configuration reports.
                var nightMode = AppCompatDelegate.getDefaultNightMode()
                if (nightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) {
                    val currentNightMode =
                        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    nightMode = if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                }

                // Only MODE_NIGHT_YES yields "dark"; every other mode, such as MODE_NIGHT_NO or
                // MODE_NIGHT_AUTO_BATTERY, yields "light".
                when (nightMode == AppCompatDelegate.MODE_NIGHT_YES) {
                    true -> "dark"
                    else -> "light"
                }
            }
        }
        return isTheme
    }


    fun loadImageFromNativeAd(context: Context, image: Drawable, imageView: ImageView, radius: Int) {
        // The request manager comes from the retriever for this context, and the drawable is
        // blurred with the given radius, with no placeholder, size override or signature.
        com.bumptech.glide.Glide.get(context).requestManagerRetriever.get(context).load(image)
            .transform(BlurTransformation(context, radius))
            .into(imageView)
    }

    fun loadImageCenterCrop(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        // The scale type is set before the request starts, so the placeholder is also shown
        // center-cropped.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .centerCrop()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    /**
     * Does the same as loadImageCenterCrop; the disk strategy is set only inside the applied
     * options.
     */
    fun loadImageSquareCenterCrop(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .centerCrop()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    /**
     * With no crop or fit set here, the view's current scale type decides how the image is placed.
     */
    fun loadImageSquare(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadImage(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        // The options go straight on the builder with no RequestOptions object; the outcome
        // matches loadImageSquare.
        requestBuilder
            .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadImageCircleCenterCrop(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .centerCrop()
                .transform(CircleCrop())
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadImageCenter(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadImageDrawable(drawable: Drawable?, imageView: ImageView, fullSize: Boolean = false) {
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(drawable)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        )
            .into(imageView)
    }

    /**
     * Takes no fullSize flag and sets no placeholder; the source size is always kept and the view
     * crops it.
     */
    fun loadImageThumb(url: String?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)

        requestBuilder.apply(
            RequestOptions()
                .override(Target.SIZE_ORIGINAL)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadImageBlur(context: Context, url: String?, imageView: ImageView, radius: Int, fullSize: Boolean = false) {

        // The theme is read on each call, so a later theme change leads to a new cache key and a
        // fresh blur instead of the old image.
        val theme = getCurrentThemeMode(context)

        // The theme is part of the cache key so the blurred image differs per theme.
        val signature = "$url?theme=$theme"

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.image_thumb_holder)
            .transform(BlurTransformation(context, radius))

        requestBuilder
            .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
            .signature(ObjectKey(signature))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadImageFromFile(file: File, imageView: ImageView, fullSize: Boolean = false) {

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .`as`(Drawable::class.java)
            .load(file)
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadImageFromFileToBlurView(context: Context, file: File, imageView: ImageView, radius: Int) {
        val theme = getCurrentThemeMode(context)
        // The key is built from the file path, e.g. "/data/bg.png" in light mode gives
        // "/data/bg.png?theme=light"; this call sets no placeholder, size override or disk
        // strategy, so Glide's defaults hold.
        val url = "${file.path}?theme=$theme"
        com.bumptech.glide.Glide
            .with(imageView.context)
            .`as`(Drawable::class.java)
            .load(file)
            .transform(BlurTransformation(context, radius))
            .signature(ObjectKey(url))
            .into(imageView)
    }

    fun loadImageFromAsset(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        com.bumptech.glide.Glide
            .with(imageView.context)
            .load("file:///android_asset/$url".toUri())
            .placeholder(R.drawable.image_thumb_holder)
            .into(imageView)
    }

    fun loadAssetsImageCenterCropBlur(
        context: Context, url: String?, imageView: ImageView, radius: Int, fullSize: Boolean = false
    ) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val theme = getCurrentThemeMode(context)
        val signature = "$url?theme=$theme"

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load("file:///android_asset/$url".toUri())
            .transform(BlurTransformation(context, radius))
            .placeholder(R.drawable.image_thumb_holder)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .transform(CenterCrop(), BlurTransformation(context, radius))
                .placeholder(R.drawable.image_thumb_holder)
                .signature(ObjectKey(signature))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadAssetsImageCenterCrop(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load("file:///android_asset/$url".toUri())
            .placeholder(R.drawable.image_thumb_holder)

        // The same steps as loadImageCenterCrop, but the source is an asset path rather than a
        // URL.
        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .centerCrop()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadAssetsTextViewCenterCrop(url: String?, textView: TextView, fullSize: Boolean = false) {

        // No size is given to CustomTarget, so Glide loads at the asset's original size; no
        // placeholder is set, so the background stays as it was until the image is ready.
        val requestBuilder = com.bumptech.glide.Glide
            .with(textView.context)
            .load("file:///android_asset/$url".toUri())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        requestBuilder.into(object : CustomTarget<Drawable>() {
            // Nothing is undone on clear, so the last background drawable stays on the TextView
            // after the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // The loaded drawable replaces the whole background, including any shape or color
                // set before.
                textView.background = resource
            }
        })
    }

    fun loadStickerImage(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        // Stickers use their own placeholder instead of the image thumbnail one.
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load(url)
            .placeholder(R.drawable.sticker_thumbnail)

        // fitCenter keeps the whole sticker visible inside the target size.
        requestBuilder.override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }

    fun loadStickerFromFile(file: File, imageView: ImageView, fullSize: Boolean = false) {

        // Decoding as Drawable lets a sticker file come back as an animated drawable when its
        // format allows it.
        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .`as`(Drawable::class.java)
            .load(file)
            .placeholder(R.drawable.sticker_thumbnail)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .placeholder(R.drawable.sticker_thumbnail)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .into(imageView)
    }

    fun loadStickerAssetImage(url: String?, imageView: ImageView, fullSize: Boolean = false) {
        // FIT_CENTER on the view matches the fitCenter in the request, so the placeholder and the
        // final sticker are laid out the same way.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        val requestBuilder = com.bumptech.glide.Glide
            .with(imageView.context)
            .load("file:///android_asset/$url".toUri())
            .placeholder(R.drawable.sticker_thumbnail)

        requestBuilder.apply(
            RequestOptions()
                .override(if (fullSize) 400 else Target.SIZE_ORIGINAL)
                .fitCenter()
                .placeholder(R.drawable.sticker_thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView)
    }
}
