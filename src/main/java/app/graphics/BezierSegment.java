/*
 * Holds one cubic Bezier segment as two control points plus the vertex it ends at, and renders all
 * three points as text for logging.
 */
package app.graphics;

import android.graphics.PointF;

public final class BezierSegment {

    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public BezierSegment() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * Keeps the caller's PointF objects by reference, so later edits to those points change this
     * segment too.
     */
    public BezierSegment(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    @Override
    public final String toString() {
        Object[] values = new Object[6];
        PointF vertex = this.vertex;
        values[0] = vertex.x;
        values[1] = vertex.y;
        PointF controlPoint1 = this.controlPoint1;
        values[2] = controlPoint1.x;
        values[3] = controlPoint1.y;
        PointF controlPoint2 = this.controlPoint2;
        values[4] = controlPoint2.x;
        values[5] = controlPoint2.y;
        // Order is vertex, cp1, cp2, each to two decimals in the default locale; a vertex of (1,
        // 2.5) prints as "v=1.00,2.50".
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", values);
    }
}
