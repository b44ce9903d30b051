/*
 * A ShadowDrawer that paints the shadow for one arc recorded by ShapePath. It reads the angles and
 * bounds from its ArcShape and paints with the ShadowRenderer's paints, path, and shared color and
 * position arrays. The shadow is a radial gradient centered on the arc's oval, with the int
 * argument as the shadow width. A negative sweep reverses the gradient colors and skips the
 * clip-and-fill step.
 */
package app.helpers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import app.shadow.ShadowRenderer;

public final class EdgeShadowDrawer extends ShadowDrawer {
    public final ArcShape shapeArc;

    public EdgeShadowDrawer(ArcShape arcShape) {
        this.shapeArc = arcShape;
    }

    @Override
    public final void draw(Matrix matrix, ShadowRenderer shadowRenderer, int i, Canvas canvas) {
        ArcShape arcShape = this.shapeArc;
        float f = arcShape.startAngle;
        float f2 = arcShape.sweepAngle;
        RectF rectF = new RectF(arcShape.left, arcShape.top, arcShape.right, arcShape.bottom);
        shadowRenderer.getClass();
        // The sweep's sign alone selects the gradient direction and whether clipping is used.
        boolean z = f2 < 0.0f;
        Path path = shadowRenderer.shadowPath;
        // The color and position arrays are static and overwritten on every draw, so shadows must
        // not be drawn concurrently.
        int[] iArr = ShadowRenderer.shadowColors;
        if (z) {
            iArr[0] = 0;
            iArr[1] = shadowRenderer.shadowEndColor;
            iArr[2] = shadowRenderer.shadowMiddleColor;
            iArr[3] = shadowRenderer.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, f, f2);
            path.close();
            // The pie is built from the original bounds. The oval is then grown outward by the
            // shadow width on each side, so the gradient reaches beyond the arc.
            float f3 = (float) (-i);
            rectF.inset(f3, f3);
            iArr[0] = 0;
            iArr[1] = shadowRenderer.shadowStartColor;
            iArr[2] = shadowRenderer.shadowMiddleColor;
            iArr[3] = shadowRenderer.shadowEndColor;
        }
        float width = rectF.width() / 2.0f;
        // A non-positive radius, from an empty or inverted oval, draws nothing.
        if (!(width <= 0.0f)) {
            // For example, width 40 gives radius 20, and shadow width 4 puts stop 1 at 0.8 and
            // stop 2 halfway to the edge at 0.9.
            float f4 = 1.0f - (((float) i) / width);
            float[] fArr = ShadowRenderer.shadowPositions;
            fArr[1] = f4;
            fArr[2] = ((1.0f - f4) / 2.0f) + f4;
            RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP);
            Paint paint = shadowRenderer.gradientPaint;
            paint.setShader(radialGradient);
            canvas.save();
            canvas.concat(matrix);
            // The vertical scale squeezes the circular gradient into the oval's height-to-width
            // ratio.
            canvas.scale(1.0f, rectF.height() / rectF.width());
            if (!z) {
                // Clipping out the pie keeps the gradient arc from painting over the shape's
                // interior.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadowRenderer.shadowPaint);
            }
            canvas.drawArc(rectF, f, f2, true, paint);
            canvas.restore();
        }
    }
}
