/*
 * Holds small helpers for the ad code: one blurs a native ad's first image off the main thread,
 * one reads a JSON list from remote config with a fallback, and one picks a coroutine scope for an
 * Activity.
 */
package com.hk.draberex.ads.admob.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import ads.RemoteConfig
import com.android.messenger.color.core.utility.image.transform.BlurTransformation

/**
 * Loads the ad's first image at full size with a blocking Glide request on the IO dispatcher, then
 * blurs it into a bitmap 35% of each side, at least 1 px, so a 1000x600 image gives 350x210. Any
 * exception, such as an ad with no images, is logged and yields null.
 */
suspend fun blurBitmap(context: Context, ad: NativeAd): Bitmap? {
    return withContext(Dispatchers.IO) {
        try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(ad.images[0].uri)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .submit()
                .get()
            yield()
            BlurTransformation(context, Color.TRANSPARENT).blurBitmap(
                context, bitmap,
                Bitmap.createBitmap((0.35f * bitmap.width).toInt().coerceAtLeast(1), (0.35f * bitmap.height).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888),
                Color.TRANSPARENT
            )
        } catch (e: Exception) {
            Log.e("AdsExtension", "bindAdView: ", e)
            null
        }
    }
}

fun <T> RemoteConfig.loadList(key: String, default: List<T>): List<T> {
    // using gson to convert string to list object
    return try {
        val type = object : TypeToken<List<T>>() {}.type
        val list = Gson().fromJson<List<T>>(getString(key), type)
        // An empty parsed list counts as missing, so the default is returned just as it is on a
        // parse failure.
        if (list.isEmpty()) default else list
    } catch (ignore: Exception) {
        default
    }
}

fun Activity.toLifecycleScope(): CoroutineScope {
    return if (this is ComponentActivity) lifecycleScope else CoroutineScope(Dispatchers.Main)
}
