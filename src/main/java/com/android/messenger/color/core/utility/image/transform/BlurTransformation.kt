/*
 * Builds a Glide bitmap transformation that outputs a shrunken, color-tinted, blurred copy of its
 * input. transform takes a pooled bitmap at 35% of the source size and passes it to blurBitmap.
 * blurBitmap draws the source into that bitmap, paints the overlay color on top, and then blurs
 * the bitmap in place. The requested outWidth and outHeight are not used, so a 1000×600 source
 * always gives a 350×210 result. The cache key, equals and hashCode depend only on colorOverlay,
 * so instances with the same tint count as the same transformation.
 */
package com.android.messenger.color.core.utility.image.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class BlurTransformation(
    private val context: Context,
    private val colorOverlay: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return BitmapResource.obtain(
            blurBitmap(
                context,
                toTransform,
                pool.get(
                    (0.35f * toTransform.width).toInt(),
                    (0.35f * toTransform.height).toInt(),
                    Bitmap.Config.ARGB_8888
                ),
                colorOverlay
            ),
            pool
        )!!.get()
    }

    /**
     * Calls on one instance run one at a time. If bmp is null, the pooled bitmap is returned
     * undrawn.
     */
    @Synchronized
    fun blurBitmap(context: Context, bmp: Bitmap?, outputBitmap: Bitmap, colorOverlay: Int): Bitmap {
        if (bmp == null) {
            return outputBitmap
        }
        Canvas(outputBitmap).apply {
            // The scale lets the source be drawn at full size and still fit the 35% target. For
            // example, source x = 1000 lands at 350.
            scale(0.35f, 0.35f)
            drawBitmap(bmp, 0f, 0f, Paint().apply { flags = Paint.FILTER_BITMAP_FLAG })
            // drawColor blends the overlay over the downscaled image, so the tint's alpha sets how
            // much of the picture shows through.
            drawColor(colorOverlay)
        }
        // If RenderScript throws a RuntimeException, it is only logged, and the tinted but
        // unblurred bitmap is still returned.
        try {
            blur(context, outputBitmap)
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        }
        return outputBitmap
    }

    @Suppress("DEPRECATION")
    private fun blur(context: Context, bitmap: Bitmap): Bitmap {
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25. Because the blur runs on the
        // shrunken bitmap, it looks stronger on the final image.
        val radius = 20f
        var rs: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blurScript: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context).apply {
                setMessageHandler(RenderScript.RSMessageHandler())
            }
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            // The blur is written to a separate allocation of the same type and then copied back,
            // so the caller's bitmap is changed in place.
            output = Allocation.createTyped(rs, input.type)
            // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap that transform
            // supplies.
            blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blurScript.apply {
                setInput(input)
                setRadius(radius)
                forEach(output)
            }
            output.copyTo(bitmap)
        } finally {
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blurScript?.destroy()
        }
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adding the overlay to the key keeps cached results for different tints apart.
        messageDigest.update("blur transformation$colorOverlay".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.colorOverlay == colorOverlay

    override fun hashCode(): Int = "blur transformation".hashCode() * 31 + colorOverlay
}
