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
import androidx.fragment.app.y0_2
import com.android.messenger.color.core.utility.R
import com.bumptech.glide.b_2
import com.yalantis.ucrop.UCropActivity
import app.crop.j
import java.io.File
import java.util.Objects

// crop thumbnail
fun getCropOptions(): j {
    return j().apply {
        // This flag is merged into every crop request bundle built in resultImage.
        a.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", true)
    }
}

@SuppressLint("CheckResult")
fun loadAvatarCrop(drawable: Drawable?, imageView: ImageView) {
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    val cacheStrategy = b8.l_2.d
    b_2.e(imageView.context)
        .e(drawable)
        .o(R.drawable.image_thumb_holder)
        .b(
            r8.g_2().e()
                .o(R.drawable.image_thumb_holder)
                .h(cacheStrategy)
        )
        .h(cacheStrategy)
        .H(imageView)
}

@SuppressLint("CheckResult")
fun loadImageCenterCrop(url: String?, imageView: ImageView) {
    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    val cacheStrategy = b8.l_2.d
    b_2.e(imageView.context)
        .h(url)
        .o(R.drawable.image_thumb_holder)
        .b(
            r8.g_2().e()
                .o(R.drawable.image_thumb_holder)
                .h(cacheStrategy)
        )
        .h(cacheStrategy)
        .H(imageView)
}

fun openGallery(launcherIntent: ActivityResultLauncher<Intent>) {
    val intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*")
        .addCategory(Intent.CATEGORY_OPENABLE)
    val mimeTypes = arrayOf("image/jpeg", "image/png")
    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    launcherIntent.launch(Intent(intent))
}

/**
 * Like any registerForActivityResult call, this must run before the fragment moves past CREATED.
 */
fun Fragment.resultCropImage(onResult: (String) -> Unit): ActivityResultLauncher<Intent> {
    return registerForActivityResult(y0_2(4)) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val output = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                // This throws NullPointerException when the result has no output Uri, so onResult
                // never receives "null".
                onResult.invoke(Objects.requireNonNull(output).toString())
            }
        }
    }
}

fun Fragment.resultImage(activityResultLauncherCropImage: ActivityResultLauncher<Intent>): ActivityResultLauncher<Intent> {
    return registerForActivityResult(y0_2(4)) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Millisecond timestamp names keep successive crops in the cache folder from
            // overwriting each other.
            val destinationFileName = "${System.currentTimeMillis()}.jpg"
            // Nothing happens if the fragment is detached or the picker returned no Uri.
            val context = context ?: return@registerForActivityResult
            val uri = result.data?.data ?: return@registerForActivityResult
            val destinationSizeCrop = context.resources.getDimensionPixelSize(R.dimen.size_item)
            val cropRequest = v3.b_2.i(uri, Uri.fromFile(File(context.cacheDir, destinationFileName)))

            val cropBundle = cropRequest.d as Bundle
            // A 1:1 ratio plus the equal width and height below gives a square output sized by
            // R.dimen.size_item.
            cropBundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0f)
            cropBundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0f)

            cropRequest.k(destinationSizeCrop, destinationSizeCrop)

            (cropRequest.d as Bundle).putAll(getCropOptions().a)

            val intentUCrop = cropRequest.c as Intent
            intentUCrop.setClass(context, UCropActivity::class.java)
            // Extras are copied at this point, so every option must already be in the bundle.
            intentUCrop.putExtras(cropRequest.d as Bundle)

            activityResultLauncherCropImage.launch(intentUCrop)
        }
    }
}
