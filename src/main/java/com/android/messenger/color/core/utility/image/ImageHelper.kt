/*
 * Lets a fragment pick an image from the gallery, crop it to a square with UCrop and show images
 * with Glide. The flow needs two launchers: one from resultCropImage and one from resultImage,
 * which takes the crop launcher. openGallery starts a JPEG/PNG picker through the resultImage
 * launcher. Its callback builds a crop request that writes to a new file in the cache dir and
 * launches it through the crop launcher. When the crop succeeds, that callback passes the output
 * URI as a string to the caller.
 */
package com.android.messenger.color.core.utility.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import com.android.messenger.color.core.utility.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Objects

// crop thumbnail
fun getCropOptions(): UCrop.Options {
    // Turns on UCrop's circular dimmed overlay over the crop area.
    return UCrop.Options().apply {
        optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
    }
}

/**
 * The placeholder and disk cache strategy are set both on the request and in the applied
 * RequestOptions. RESOURCE caches the transformed result on disk.
 */
@SuppressLint("CheckResult")
fun loadAvatarCrop(drawable: Drawable?, imageView: ImageView) {
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    val cacheStrategy = DiskCacheStrategy.RESOURCE
    Glide.with(imageView.context)
        .load(drawable)
        .placeholder(R.drawable.image_thumb_holder)
        .apply(
            RequestOptions().centerCrop()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(cacheStrategy)
        )
        .diskCacheStrategy(cacheStrategy)
        .into(imageView)
}

/**
 * Same request as loadAvatarCrop, except the model is a URL string instead of a Drawable.
 */
@SuppressLint("CheckResult")
fun loadImageCenterCrop(url: String?, imageView: ImageView) {
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    val cacheStrategy = DiskCacheStrategy.RESOURCE
    Glide.with(imageView.context)
        .load(url)
        .placeholder(R.drawable.image_thumb_holder)
        .apply(
            RequestOptions().centerCrop()
                .placeholder(R.drawable.image_thumb_holder)
                .diskCacheStrategy(cacheStrategy)
        )
        .diskCacheStrategy(cacheStrategy)
        .into(imageView)
}

fun openGallery(launcherIntent: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
    val mimeTypes = arrayOf("image/jpeg", "image/png")
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    launcherIntent.launch(Intent(intent))
}

fun Fragment.resultCropImage(onResult: (String) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                // UCrop returns the cropped file's URI under this extra. requireNonNull throws if
                // it is missing, and nothing is delivered when the result is not OK or has no
                // data.
                val output = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                onResult.invoke(Objects.requireNonNull(output).toString())
            }
        }
    }
}

fun Fragment.resultImage(activityResultLauncherCropImage: ActivityResultLauncher<Intent>): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The current time in milliseconds gives each crop its own file name in cacheDir.
            val destinationFileName = "${System.currentTimeMillis()}.jpg"
            // If the fragment has no context or the result carries no picked URI, the callback
            // stops without launching a crop.
            val context = context ?: return@registerForActivityResult
            val uri = result.data?.data ?: return@registerForActivityResult
            // With the 1:1 aspect ratio, this one dimension caps both sides, so the output is a
            // square no larger than size_item pixels.
            val destinationSizeCrop = context.resources.getDimensionPixelSize(R.dimen.size_item)
            val cropRequest = UCrop.of(uri, Uri.fromFile(File(context.cacheDir, destinationFileName)))

            cropRequest.withAspectRatio(1.0f, 1.0f)

            cropRequest.withMaxResultSize(destinationSizeCrop, destinationSizeCrop)

            cropRequest.withOptions(getCropOptions())

            val intentUCrop = cropRequest.getIntent(context)

            // The crop result comes back through the launcher built by resultCropImage.
            activityResultLauncherCropImage.launch(intentUCrop)
        }
    }
}
