package splashscreen

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws [drawable] clipped to a circle of [maskDiameter] pixels centred in the bounds, the way the
 * platform splash screen masks its icon.
 */
class SplashIconDrawable(private val drawable: Drawable, private val maskDiameter: Float) : Drawable() {
    private val mask = Path()

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(mask)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        drawable.bounds = bounds
        mask.reset()
        mask.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), maskDiameter / 2f, Path.Direction.CW)
    }
}
