/*
 * Records a shape outline as path operations in local coordinates, plus a parallel list of shadow
 * operations. It tracks the current end point and heading angle. After reset, each lineTo adds a
 * line segment and its shadow, and addEdgeShadow inserts an arc shadow for the turn between the
 * old heading and the new one. applyToPath replays only the path operations, through a matrix that
 * places them.
 */
package app.helpers;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    /**
     * Heading in degrees: 270 after the default reset, then the angle of the last segment.
     */
    public float currentAngle;
    /**
     * Final heading, (start angle + sweep) % 360. Callers close the last turn toward it.
     */
    public float endAngle;
    public final ArrayList operations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();

    public ShapePath() {
        reset(0.0f, 270.0f, 0.0f);
    }

    /**
     * Normalizes the turn to 0 to 360 degrees. Example: current 270 and target 0 give (0 - 270 +
     * 360) % 360 = 90, so a 90-degree arc is added at the end point. A turn over 180 adds nothing
     * and leaves the heading unchanged.
     */
    public final void addEdgeShadow(float f) {
        float f2 = this.currentAngle;
        if (f2 != f) {
            float f3 = (f - f2) + 360.0f;
            float f4 = f3 % 360.0f;
            if (f4 <= 180.0f) {
                ArcShape arcShape = new ArcShape(this.endX, this.endY, this.endX, this.endY);
                arcShape.startAngle = this.currentAngle;
                arcShape.sweepAngle = f4;
                this.shadowOperations.add(new EdgeShadowDrawer(arcShape));
                this.currentAngle = f;
            }
        }
    }

    public final void applyToPath(Matrix matrix, Path path) {
        ArrayList arrayList = this.operations;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) arrayList.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float f, float f2) {
        LineOperation lineOperation = new LineOperation();
        lineOperation.x = f;
        lineOperation.y = f2;
        this.operations.add(lineOperation);
        ArcOperation arcOperation = new ArcOperation(lineOperation, this.endX, this.endY);
        // Both values are the new segment's heading. The turn shadow is added before the segment's
        // own shadow, then the heading is updated.
        float angle = arcOperation.getAngle() + 270.0f;
        float angle2 = arcOperation.getAngle() + 270.0f;
        addEdgeShadow(angle);
        this.shadowOperations.add(arcOperation);
        this.currentAngle = angle2;
        this.endX = f;
        this.endY = f2;
    }

    /**
     * Drops all recorded operations. The path restarts at x 0 with the first argument as y.
     */
    public final void reset(float f, float f2, float f3) {
        this.startX = 0.0f;
        this.startY = f;
        this.endX = 0.0f;
        this.endY = f;
        this.currentAngle = f2;
        this.endAngle = (f2 + f3) % 360.0f;
        this.operations.clear();
        this.shadowOperations.clear();
    }
}
