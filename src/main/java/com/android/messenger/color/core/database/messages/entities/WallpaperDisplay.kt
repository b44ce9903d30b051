package com.android.messenger.color.core.database.messages.entities

import android.widget.ImageView
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.android.messenger.color.core.utility.image.ImageUtil

/**
 * Shows the wallpaper image in [imageView], the way BubbleEntity.displayMeToImage shows bubbles:
 * a downloaded wallpaper loads from its file under wallpapers/<id>/ when that file exists; a LOCAL
 * wallpaper not yet copied loads from the bundled assets under intro/wallpaper/; anything else
 * loads from imageUrl.
 */
fun WallpaperEntity.displayToImage(imageView: ImageView) {
    if (downloaded) {
        val file = ModelHelper.getWallpaperDownloadFile(imageView.context, wallpaperId, wallpaperFileName)
        if (file != null && file.exists()) {
            ImageUtil.loadImageFromFile(file, imageView)
            return
        }
    }
    val url = if (entityType == EntityType.LOCAL.name && imageUrl != null) {
        "file:///android_asset/intro/wallpaper/$imageUrl"
    } else {
        imageUrl
    }
    ImageUtil.loadImage(url, imageView)
}

/**
 * Like [displayToImage], blurred by [radius]: the preview cards of the theme editor show the
 * home background this way.
 */
fun WallpaperEntity.displayToImageBlur(imageView: ImageView, radius: Int) {
    if (downloaded) {
        val file = ModelHelper.getWallpaperDownloadFile(imageView.context, wallpaperId, wallpaperFileName)
        if (file != null && file.exists()) {
            ImageUtil.loadImageFromFileToBlurView(imageView.context, file, imageView, radius)
            return
        }
    }
    val url = if (entityType == EntityType.LOCAL.name && imageUrl != null) {
        "file:///android_asset/intro/wallpaper/$imageUrl"
    } else {
        imageUrl
    }
    ImageUtil.loadImageBlur(imageView.context, url, imageView, radius)
}
